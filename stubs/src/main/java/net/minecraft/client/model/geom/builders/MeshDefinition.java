// Stand-in for Minecraft's MeshDefinition (see README).
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.PartPose;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(new CubeListBuilder(), PartPose.ZERO);
    public MeshDefinition() {}
    public PartDefinition getRoot() { return root; }
    public PartDefinition m_171576_() { return root; }
}
