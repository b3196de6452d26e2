// Stand-in for Minecraft's CubeListBuilder (see README): counts the cubes added.
package net.minecraft.client.model.geom.builders;

/**
 * addBox only counts cubes, ignoring size and deformation, where the game's builder keeps each
 * cube.
 */
public class CubeListBuilder {
    public int cubes, texU, texV;
    public CubeListBuilder() {}
    public static CubeListBuilder create() { return new CubeListBuilder(); }
    public static CubeListBuilder m_171558_() { return create(); }
    public CubeListBuilder texOffs(int u, int v) { texU = u; texV = v; return this; }
    public CubeListBuilder m_171514_(int u, int v) { return texOffs(u, v); }
    public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d) { cubes++; return this; }
    public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d, CubeDeformation def) { cubes++; return this; }
    public CubeListBuilder m_171481_(float x, float y, float z, float w, float h, float d) { return addBox(x, y, z, w, h, d); }
    public CubeListBuilder m_171488_(float x, float y, float z, float w, float h, float d, CubeDeformation def) { return addBox(x, y, z, w, h, d, def); }
}
