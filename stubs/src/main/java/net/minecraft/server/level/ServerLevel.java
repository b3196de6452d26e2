// Stand-in for Minecraft's ServerLevel (see README): the server side level; particles are counted, not sent.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    /** Particles sent from this level, counted per type (nothing is drawn). */
    public final java.util.Map<ParticleOptions, Integer> sentParticles = new java.util.HashMap<>();
    /**
     * Returns 0, unlike Minecraft, which returns how many players got the particles.
     */
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { sentParticles.merge(particle, count, Integer::sum); return 0; }
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return sendParticles(particle, x, y, z, count, dx, dy, dz, speed); }
}
