// Stand-in for Minecraft's Guardian (see README).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The game's guardian also has movement speed 0.5, which is not set here.
 */
public class Guardian extends Monster {
    public Guardian(EntityType<? extends Guardian> type, Level level) {
        super(type, level);
        setBaseAttribute(Attributes.ATTACK_DAMAGE, 6.0);
        setBaseAttribute(Attributes.MAX_HEALTH, 30.0);
    }
}
