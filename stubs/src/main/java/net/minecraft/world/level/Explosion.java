// Stand-in for Minecraft's Explosion (see README): where and how strong (Level.explode hurts the
// entities around it; blocks are not broken).
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public class Explosion {
    public final Level level;
    public final Entity source;
    public final double x, y, z;
    public final float radius;
    public final boolean fire;
    public final BlockInteraction blockInteraction;

    public Explosion(Level level, Entity source, double x, double y, double z, float radius, boolean fire, BlockInteraction blockInteraction) {
        this.level = level; this.source = source; this.x = x; this.y = y; this.z = z; this.radius = radius; this.fire = fire; this.blockInteraction = blockInteraction;
    }

    public enum BlockInteraction {
        KEEP, DESTROY, DESTROY_WITH_DECAY;
        public static final BlockInteraction NONE = KEEP, BREAK = DESTROY_WITH_DECAY;
    }
}
