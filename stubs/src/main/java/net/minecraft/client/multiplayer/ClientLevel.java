// Stand-in for Minecraft's ClientLevel (see README): a client-side level; added particles are kept in a list, not drawn.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() { super(true); }

    /** Particles added on this client, in order ({type, x, y, z, dx, dy, dz}); nothing is drawn. */
    public final java.util.List<Object[]> particles = new java.util.ArrayList<>();
    @Override public void addParticle(net.minecraft.core.particles.ParticleOptions p, double x, double y, double z, double dx, double dy, double dz) { particles.add(new Object[] {p, x, y, z, dx, dy, dz}); }
}
