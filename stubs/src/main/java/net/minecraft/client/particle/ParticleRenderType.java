// Stand-in for Minecraft's ParticleRenderType (see README).
package net.minecraft.client.particle;

/**
 * Only a name is kept; nothing sets up drawing.
 */
public class ParticleRenderType {
    public static final ParticleRenderType PARTICLE_SHEET_OPAQUE = new ParticleRenderType("PARTICLE_SHEET_OPAQUE");
    public static final ParticleRenderType PARTICLE_SHEET_TRANSLUCENT = new ParticleRenderType("PARTICLE_SHEET_TRANSLUCENT");
    public static final ParticleRenderType f_107430_ = PARTICLE_SHEET_OPAQUE, f_107431_ = PARTICLE_SHEET_TRANSLUCENT;
    private final String name;
    public ParticleRenderType(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
