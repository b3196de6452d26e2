// Stand-in for Minecraft's PartDefinition (see README): a tree of named parts with poses.
package net.minecraft.client.model.geom.builders;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

/**
 * The cube list is ignored, so baked parts get children and pose but no cubes, unlike the game's.
 */
public class PartDefinition {
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();
    private final PartPose pose;

    public PartDefinition(CubeListBuilder cubes, PartPose pose) { this.pose = pose; }

    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) { PartDefinition d = new PartDefinition(cubes, pose); children.put(name, d); return d; }
    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) { return addOrReplaceChild(name, cubes, pose); }
    public ModelPart bake(int texW, int texH) {
        Map<String, ModelPart> baked = new HashMap<>();
        children.forEach((n, d) -> baked.put(n, d.bake(texW, texH)));
        ModelPart p = new ModelPart(baked);
        p.loadPose(pose);
        return p;
    }
}
