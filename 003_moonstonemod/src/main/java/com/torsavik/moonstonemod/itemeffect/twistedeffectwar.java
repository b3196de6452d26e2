/*
 * Applies a five-curio set bonus through Forge listeners that the constructor adds to the shared
 * event bus, so every instance built registers all four handlers again. Each handler first checks,
 * with Handler.hasCurio, that the relevant entity wears all five items. While the set is worn,
 * each Mob near the wearer is handed the wearer every tick, critical-hit modifiers are scaled by
 * dimension, damage the wearer deals rises by 20%, and the wearer's name gets a red prefix.
 */
package com.torsavik.moonstonemod.itemeffect;

import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class twistedeffectwar extends effectAAA {

    public twistedeffectwar(){
        MinecraftForge.EVENT_BUS.addListener(this::onNameFormat);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingTick);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingDamage);
        MinecraftForge.EVENT_BUS.addListener(this::onCriticalHitEvent);
    }

    /**
     * This runs on every living entity's tick, so the five-curio test is made for all of them, and
     * any wearer, player or not, triggers it.
     */
    private void onLivingTick(LivingEvent.LivingTickEvent livingTickEvent) {
        if (Handler.hasCurio(livingTickEvent.getEntity(), InIt.TWISTEDSKULL.get()) && Handler.hasCurio(livingTickEvent.getEntity(), InIt.TWISTEDRING.get()) && Handler.hasCurio(livingTickEvent.getEntity(), InIt.TWISTEDYOKE.get()) && Handler.hasCurio(livingTickEvent.getEntity(), InIt.BIGWARCRYSTAL.get()) && Handler.hasCurio(livingTickEvent.getEntity(), InIt.TWISTEDBAT.get())) {
            LivingEntity entity = livingTickEvent.getEntity();
            Vec3 playerPos = entity.m_20182_().m_82520_(0, 0.75, 0);
            // With range 24, the box is a cube 48 units wide centered on playerPos, the position
            // offset by (0, 0.75, 0). For example, a center at y 64.75 gives a y span of 40.75 to
            // 88.75.
            int range = 24;
            List<Mob> mobs = entity.f_19853_.m_45976_(Mob.class, new AABB(playerPos.f_82479_ - range, playerPos.f_82480_ - range, playerPos.f_82481_ - range, playerPos.f_82479_ + range, playerPos.f_82480_ + range, playerPos.f_82481_ + range));
            // m_6710_ receives the wearer for each Mob that m_45976_ returns for the box. An empty
            // list simply does nothing.
            for (Mob mob : mobs) {
                mob.m_6710_(entity);
            }
        }
    }

    private void onCriticalHitEvent(CriticalHitEvent event) {
        if (Handler.hasCurio(event.getEntity(), InIt.TWISTEDSKULL.get()) && Handler.hasCurio(event.getEntity(), InIt.TWISTEDRING.get()) && Handler.hasCurio(event.getEntity(), InIt.TWISTEDYOKE.get()) && Handler.hasCurio(event.getEntity(), InIt.BIGWARCRYSTAL.get()) && Handler.hasCurio(event.getEntity(), InIt.TWISTEDBAT.get())) {
            // In the level whose key equals Level.f_46429_, the modifier grows by half; anywhere
            // else it drops to a tenth. For example, 1.5 becomes 2.25 or 0.15.
            if (event.getEntity().m_9236_().m_46472_() == Level.f_46429_) {
                event.setDamageModifier((float) (event.getDamageModifier() * 1.5));
            } else {
                event.setDamageModifier((float) (event.getDamageModifier() * 0.1));
            }
        }

    }

    private void onLivingDamage(LivingDamageEvent livingDamageEvent) {
        // The pattern binds only when the source's m_7639_ result is a Player, so damage from
        // non-players or with no such entity passes through unchanged.
        if (livingDamageEvent.getSource().m_7639_() instanceof Player player) {
            if (Handler.hasCurio(player, InIt.TWISTEDSKULL.get()) && Handler.hasCurio(player, InIt.TWISTEDRING.get()) && Handler.hasCurio(player, InIt.TWISTEDYOKE.get()) && Handler.hasCurio(player, InIt.BIGWARCRYSTAL.get()) && Handler.hasCurio(player, InIt.TWISTEDBAT.get())) {
                // The scale applies to any target that player damages, for example 10 becomes 12.
                livingDamageEvent.setAmount((float) (livingDamageEvent.getAmount() * 1.2));
            }
        }
    }

    private void onNameFormat(PlayerEvent.NameFormat event) {
        if (Handler.hasCurio(event.getEntity(), InIt.TWISTEDSKULL.get()) && Handler.hasCurio(event.getEntity(), InIt.TWISTEDRING.get()) && Handler.hasCurio(event.getEntity(), InIt.TWISTEDYOKE.get()) && Handler.hasCurio(event.getEntity(), InIt.BIGWARCRYSTAL.get()) && Handler.hasCurio(event.getEntity(), InIt.TWISTEDBAT.get())) {
            // getString flattens the current name to plain text, so any styling is lost. The §
            // code then colors the whole new name from the prefix onward.
            event.setDisplayname(Component.m_130674_("§c[扭曲 - 战争]" + (event.getDisplayname().getString())));
        }

    }
}
