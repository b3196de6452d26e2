// Stand-in for Minecraft's Spider (see README): 16 health, poison does not take.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Spider extends Monster {
    public Spider(EntityType<? extends Spider> type, Level level) {
        super(type, level);
        setBaseAttribute(Attributes.MAX_HEALTH, 16.0);
    }

    /** Spiders do not take poison. */
    @Override public boolean m_7301_(net.minecraft.world.effect.MobEffectInstance inst) { return inst.getEffect() != net.minecraft.world.effect.MobEffects.POISON && super.m_7301_(inst); }
}
