/*
 * Scales healing, damage taken, knockback and critical hits for entities that wear RAGE, RAGERING
 * and RAGEHEAD as curios. RAGERULER together with RAGEREACTOR forms a second tier. Unlike the
 * other effect classes, it extends Item directly. In each listener the second-tier factor
 * multiplies the value the first tier has already scaled, and critical hits change only at the
 * second tier.
 */
package com.torsavik.moonstonemod.itemeffect;

import static com.torsavik.moonstonemod.handler.Handler.hasCurio;

import com.torsavik.moonstonemod.init.InIt;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class rageeffect extends Item {
    public rageeffect() {
        super(new Properties().m_41487_(1));
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHeal);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurt);
        MinecraftForge.EVENT_BUS.addListener(this::onNameFormat);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingKnockBack);
        MinecraftForge.EVENT_BUS.addListener(this::onCriticalHit);
    }

    private void onNameFormat(final PlayerEvent.NameFormat Event) {
        if (hasCurio(Event.getEntity(), InIt.RAGE.get()) && (hasCurio(Event.getEntity(), InIt.RAGERING.get())) && (hasCurio(Event.getEntity(), InIt.RAGEHEAD.get()))) {
            Event.setDisplayname(Component.m_130674_("[狂暴 - 镇静]" + Event.getDisplayname().getString()));
            if ((hasCurio(Event.getEntity(), InIt.RAGERULER.get())) && (hasCurio(Event.getEntity(), InIt.RAGEREACTOR.get()))) {
                // The second tier puts §4 in front of the name that already carries the first-tier
                // prefix.
                Event.setDisplayname(Component.m_130674_("§4" + Event.getDisplayname().getString()));
            }
        }
    }

    private void onLivingHeal(final LivingHealEvent Event) {
        if (hasCurio(Event.getEntity(), InIt.RAGE.get()) && hasCurio(Event.getEntity(), InIt.RAGERING.get()) && hasCurio(Event.getEntity(), InIt.RAGEHEAD.get())) {
            // Healing is 1.5 times at the first tier and 1.5 × 1.3 = 1.95 times with both tiers,
            // so 2 becomes 3.9.
            Event.setAmount((float) (Event.getAmount() * 1.5));
            if (hasCurio(Event.getEntity(), InIt.RAGERULER.get()) && hasCurio(Event.getEntity(), InIt.RAGEREACTOR.get())) {
                Event.setAmount((float) (Event.getAmount() * 1.3));
            }
        }
    }

    private void onCriticalHit(final CriticalHitEvent Event) {
        if (hasCurio(Event.getEntity(), InIt.RAGE.get()) && hasCurio(Event.getEntity(), InIt.RAGERING.get()) && hasCurio(Event.getEntity(), InIt.RAGEHEAD.get())) {
            if ((hasCurio(Event.getEntity(), InIt.RAGERULER.get())) && (hasCurio(Event.getEntity(), InIt.RAGEREACTOR.get()))) {
                // Only the second tier touches the crit modifier, multiplying whatever it already
                // is by 1.35, for example 1.5 becomes 2.025.
                Event.setDamageModifier((float) (Event.getDamageModifier() * 1.35));
            }
        }
    }

    private void onLivingHurt(final LivingHurtEvent Event) {
        if (hasCurio(Event.getEntity(), InIt.RAGE.get()) && hasCurio(Event.getEntity(), InIt.RAGERING.get()) && hasCurio(Event.getEntity(), InIt.RAGEHEAD.get())) {
            // Damage taken is 0.9 times at the first tier but 0.9 × 1.2 = 1.08 times with both
            // tiers, so 10 becomes 10.8.
            Event.setAmount((float) (Event.getAmount() * 0.9));
            if (hasCurio(Event.getEntity(), InIt.RAGERULER.get()) && hasCurio(Event.getEntity(), InIt.RAGEREACTOR.get())) {
                Event.setAmount((float) (Event.getAmount() * 1.2));
            }
        }
    }

    private void onLivingKnockBack(final LivingKnockBackEvent Event) {
        if (hasCurio(Event.getEntity(), InIt.RAGE.get()) && hasCurio(Event.getEntity(), InIt.RAGERING.get()) && hasCurio(Event.getEntity(), InIt.RAGEHEAD.get())) {
            // Knockback uses the same 1.5 and 1.3 factors as healing, which gives 1.95 with both
            // tiers.
            Event.setStrength((float) (Event.getStrength() * 1.5));
            if (hasCurio(Event.getEntity(), InIt.RAGERULER.get()) && hasCurio(Event.getEntity(), InIt.RAGEREACTOR.get())) {
                Event.setStrength((float) (Event.getStrength() * 1.3));
            }
        }
    }
}
