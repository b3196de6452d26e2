// Stand-in for Minecraft's EntityModelSet (see README): layer definitions by location, baked on request.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    /** Layer definitions the loader's layer-registration event gave. */
    public final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();
    public EntityModelSet() {}
    /**
     * An unknown layer bakes empty here; Minecraft throws.
     */
    public ModelPart bakeLayer(ModelLayerLocation location) { LayerDefinition d = roots.get(location); return d == null ? new ModelPart(Map.of()) : d.bakeRoot(); }
    public ModelPart m_171103_(ModelLayerLocation location) { return bakeLayer(location); }
}
