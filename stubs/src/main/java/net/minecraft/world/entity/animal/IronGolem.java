// Stand-in for Minecraft's IronGolem (see README): 100 health.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * The game's iron golem also has knockback resistance 1.0 and movement speed 0.25, which are not
 * set here.
 */
public class IronGolem extends AbstractGolem {
    public IronGolem(EntityType<? extends IronGolem> type, Level level) {
        super(type, level);
        setBaseAttribute(Attributes.ATTACK_DAMAGE, 15.0);
        setBaseAttribute(Attributes.MAX_HEALTH, 100.0);
    }
}
