// Stand-in for Minecraft's ParticleOptions (see README): particles are not drawn.
package net.minecraft.core.particles;

public interface ParticleOptions {
    default ParticleType<?> getType() { return null; }
}
