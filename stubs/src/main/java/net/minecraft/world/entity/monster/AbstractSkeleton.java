// Stand-in for Minecraft's AbstractSkeleton (see README): undead.
package net.minecraft.world.entity.monster;


import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The game's skeletons also have movement speed 0.25, which is not set here.
 */
public class AbstractSkeleton extends Monster {
    public AbstractSkeleton(EntityType<? extends AbstractSkeleton> type, Level level) {
        super(type, level);
    }

    @Override public boolean m_21222_() { return true; }
}
