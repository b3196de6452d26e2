// Stand-in for Minecraft's Zombie (see README): undead.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The game's zombie also has follow range 35 and movement speed 0.23, which are not set here.
 */
public class Zombie extends Monster {
    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        setBaseAttribute(Attributes.ATTACK_DAMAGE, 3.0);
        setBaseAttribute(Attributes.ARMOR, 2.0);
    }

    @Override public boolean m_21222_() { return true; }
}
