// Stand-in for Minecraft's LayerDefinition (see README).
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public class LayerDefinition {
    private final MeshDefinition mesh;
    private final int texW, texH;
    public LayerDefinition(MeshDefinition mesh, int texW, int texH) { this.mesh = mesh; this.texW = texW; this.texH = texH; }
    public static LayerDefinition create(MeshDefinition mesh, int texW, int texH) { return new LayerDefinition(mesh, texW, texH); }
    public static LayerDefinition m_171565_(MeshDefinition mesh, int texW, int texH) { return create(mesh, texW, texH); }
    public ModelPart bakeRoot() { return mesh.getRoot().bake(texW, texH); }
}
