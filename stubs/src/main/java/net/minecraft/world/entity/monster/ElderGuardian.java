// Stand-in for Minecraft's ElderGuardian (see README): 80 health.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The game's elder guardian also has movement speed 0.3, which is not set here.
 */
public class ElderGuardian extends Guardian {
    public ElderGuardian(EntityType<? extends ElderGuardian> type, Level level) {
        super(type, level);
        setBaseAttribute(Attributes.ATTACK_DAMAGE, 8.0);
        setBaseAttribute(Attributes.MAX_HEALTH, 80.0);
    }
}
