/*
 * Applies bonuses to entities that wear both FEARCRYSTAL and FEARCUBE as curios. The constructor
 * subscribes five listeners. They double the experience the wearer drops, raise its healing by
 * 10%, quarter damage from a Warden and add a name prefix. The fifth cuts by 25% the damage dealt
 * when the source's m_7639_ is a wearing Player.
 */
package com.torsavik.moonstonemod.itemeffect;

import static com.torsavik.moonstonemod.handler.Handler.hasCurio;

import com.torsavik.moonstonemod.init.InIt;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class feareffect extends effectAAA {
    public feareffect() {
        MinecraftForge.EVENT_BUS.addListener(this::onLivingDamage);
        MinecraftForge.EVENT_BUS.addListener(this::onNameFormat);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurt);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingExperienceDrop);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHeal);
    }

    private void onLivingExperienceDrop(final LivingExperienceDropEvent Event) {
        if (hasCurio(Event.getEntity(), InIt.FEARCRYSTAL.get()) && hasCurio(Event.getEntity(), InIt.FEARCUBE.get())){
            // Doubles the experience this wearer drops, for example 7 becomes 14.
            Event.setDroppedExperience(Event.getDroppedExperience() * 2);
        }
    }

    private void onLivingHeal(final LivingHealEvent Event) {
        if (hasCurio(Event.getEntity(), InIt.FEARCRYSTAL.get()) && hasCurio(Event.getEntity(), InIt.FEARCUBE.get())){
            Event.setAmount((float) (Event.getAmount() * 1.1));
        }
    }

    private void onLivingHurt(final LivingHurtEvent Event) {
        // Only damage whose source m_7639_ is a Warden is cut to a quarter, so 40 becomes 10.
        if (hasCurio(Event.getEntity(), InIt.FEARCRYSTAL.get()) && hasCurio(Event.getEntity(), InIt.FEARCUBE.get()) && Event.getSource().m_7639_() instanceof Warden warden){
            Event.setAmount((float) (Event.getAmount() * 0.25));
        }
    }

    private void onNameFormat(final PlayerEvent.NameFormat Event) {
        if (hasCurio(Event.getEntity(), InIt.FEARCRYSTAL.get()) && (hasCurio(Event.getEntity(), InIt.FEARCUBE.get()))) {
            Event.setDisplayname(Component.m_130674_("[恐惧 - 冲动]" + Event.getDisplayname().getString()));
        }
    }

    private void onLivingDamage(final LivingDamageEvent Event) {
        // This checks the source's m_7639_, not the target, so damage from a wearing Player is
        // scaled to 75%: 8 becomes 6.
        if (Event.getSource().m_7639_() instanceof Player player && (hasCurio(player, InIt.FEARCRYSTAL.get()) && hasCurio(player, InIt.FEARCUBE.get()))) {

                Event.setAmount((float) (Event.getAmount() * 0.75));
            }
        }
    }
