/*
 * Grants a three-curio set bonus through four Forge listeners registered in the constructor, each
 * of which first checks that the relevant entity wears all three items. Most effects split on
 * whether the current level key equals Level.f_46430_. Fall damage is zeroed there and doubled
 * elsewhere, and damage the wearer deals is raised there and halved elsewhere. Damage of one type
 * taken by the wearer is halved everywhere and cut further there, and the wearer's name gets a
 * pink-coded prefix.
 */
package com.torsavik.moonstonemod.itemeffect;

import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class universeeffect extends effectAAA {

    public universeeffect(){
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurt);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingFall);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingDamage);
        MinecraftForge.EVENT_BUS.addListener(this::onNameFormat);
    }

    private void onLivingFall(LivingFallEvent livingFallEvent) {
        if (Handler.hasCurio(livingFallEvent.getEntity(), InIt.MOONSTONE.get()) && Handler.hasCurio(livingFallEvent.getEntity(), InIt.ENDLESSGUARD.get()) && Handler.hasCurio(livingFallEvent.getEntity(), InIt.LATENTSHELL.get())) {
            // The two ifs test opposite conditions, so exactly one runs. Multiplier 0 scales fall
            // damage to nothing, while elsewhere a multiplier of 1.0 becomes 2.0.
            if (livingFallEvent.getEntity().f_19853_.m_46472_() == Level.f_46430_) {
                livingFallEvent.setDamageMultiplier(0.0f);
            }
            if (livingFallEvent.getEntity().f_19853_.m_46472_()!= Level.f_46430_) {
                livingFallEvent.setDamageMultiplier(livingFallEvent.getDamageMultiplier() * 2);
            }
        }
    }

    private void onLivingDamage(LivingDamageEvent livingDamageEvent) {
        if (livingDamageEvent.getSource().m_7639_() instanceof Player player) {
            if (Handler.hasCurio(player, InIt.MOONSTONE.get()) && Handler.hasCurio(player, InIt.ENDLESSGUARD.get()) && Handler.hasCurio(player, InIt.LATENTSHELL.get()) && player != null) {
                // For example, 10 damage becomes 15 in that level and 5 anywhere else.
                if (player.m_9236_().m_46472_() == Level.f_46430_) {
                    livingDamageEvent.setAmount((float) (livingDamageEvent.getAmount() * 1.5));
                }
                if (player.m_9236_().m_46472_() != Level.f_46430_) {
                    livingDamageEvent.setAmount((float) (livingDamageEvent.getAmount() * 0.5));
                }
            }
        }
    }

    private void onLivingHurt(LivingHurtEvent event) {
        if (Handler.hasCurio(event.getEntity(), InIt.MOONSTONE.get()) && Handler.hasCurio(event.getEntity(), InIt.ENDLESSGUARD.get()) && Handler.hasCurio(event.getEntity(), InIt.LATENTSHELL.get())) {
            // Only sources for which m_276093_ matches DamageTypes.f_268515_ are reduced. The
            // quartering divides the already halved amount, so 16 becomes 8 and then 2, one eighth
            // overall in that level.
            if (event.getSource().m_276093_(DamageTypes.f_268515_)) {
                event.setAmount(event.getAmount() / 2);
                if (event.getEntity().m_9236_().m_46472_() == Level.f_46430_) {
                    event.setAmount(event.getAmount() / 4);
                }
            }
        }

    }

    private void onNameFormat(PlayerEvent.NameFormat event) {
        if (Handler.hasCurio(event.getEntity(), InIt.MOONSTONE.get()) && Handler.hasCurio(event.getEntity(), InIt.ENDLESSGUARD.get()) && Handler.hasCurio(event.getEntity(), InIt.LATENTSHELL.get())) {
            // As with the other set, getString drops the existing name's styling before the fixed
            // prefix is prepended.
            event.setDisplayname(Component.m_130674_("§d[终焉 - 寰宇]" + (event.getDisplayname().getString())));
        }

    }
}
