// Stand-in for Minecraft's EnderMan (see README): 40 health.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The game's enderman also has movement speed 0.3 and follow range 64, which are not set here.
 */
public class EnderMan extends Monster {
    public EnderMan(EntityType<? extends EnderMan> type, Level level) {
        super(type, level);
        setBaseAttribute(Attributes.ATTACK_DAMAGE, 7.0);
        setBaseAttribute(Attributes.MAX_HEALTH, 40.0);
    }
}
