// Stand-in for Minecraft's ParticleProvider (see README): makes a particle for a type.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;

public interface ParticleProvider<T extends ParticleOptions> {
    default Particle createParticle(T type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) { return m_6966_(type, level, x, y, z, xd, yd, zd); }
    /**
     * Gives null unless overridden; in Minecraft this is abstract.
     */
    default Particle m_6966_(T type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) { return null; }
}
