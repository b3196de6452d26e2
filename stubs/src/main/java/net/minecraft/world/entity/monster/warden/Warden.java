// Stand-in for Minecraft's Warden (see README): 500 health; anger is not kept.
package net.minecraft.world.entity.monster.warden;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Warden extends Monster {
    public Warden(EntityType<? extends Warden> type, Level level) {
        super(type, level);
        setBaseAttribute(Attributes.ATTACK_DAMAGE, 30.0);
        setBaseAttribute(Attributes.KNOCKBACK_RESISTANCE, 1.0);
        setBaseAttribute(Attributes.MAX_HEALTH, 500.0);
    }

    /** Anger towards the entity is not kept (no AI). */
    public void m_219459_(LivingEntity entity) {}
}
