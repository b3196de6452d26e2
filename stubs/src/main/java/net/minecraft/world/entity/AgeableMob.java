// Stand-in for Minecraft's AgeableMob (see README): age kept, no growing up.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class AgeableMob extends PathfinderMob {
    /**
     * Never read or advanced; the game's mobs age each tick.
     */
    private int age;
    public AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }
}
