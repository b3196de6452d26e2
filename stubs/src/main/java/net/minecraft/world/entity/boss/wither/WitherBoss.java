// Stand-in for Minecraft's WitherBoss (see README): 300 health, undead.
package net.minecraft.world.entity.boss.wither;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The game's wither also has movement and flying speed 0.6 and follow range 40, which are not set
 * here.
 */
public class WitherBoss extends Monster {
    public WitherBoss(EntityType<? extends WitherBoss> type, Level level) {
        super(type, level);
        setBaseAttribute(Attributes.ARMOR, 4.0);
        setBaseAttribute(Attributes.MAX_HEALTH, 300.0);
    }

    @Override public boolean m_21222_() { return true; }
}
