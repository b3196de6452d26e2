/*
 * Gives a revive ability to any living entity that wears BADGEOFTHEDEAD, TABOOBOOKDEPARTED and
 * ZOMBIEEYE as curios, and treats SLAYER as an extra piece. The constructor subscribes three
 * listeners. The name listener adds a prefix, the hurt listener cancels lethal damage by spending
 * from the static charge map an, and the tick listener refills that charge. The map is shared by
 * every instance and is weakly keyed, so an entry goes away once its entity is collected.
 */
package com.torsavik.moonstonemod.itemeffect;

import static com.torsavik.moonstonemod.handler.Handler.hasCurio;

import com.torsavik.moonstonemod.init.InIt;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class deadeffect extends effectAAA {
    public deadeffect() {
        MinecraftForge.EVENT_BUS.addListener(this::onLivingTick);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurt);
        MinecraftForge.EVENT_BUS.addListener(this::onNameFormat);
    }

    private void onNameFormat(final PlayerEvent.NameFormat Event) {
        if (hasCurio(Event.getEntity(), InIt.BADGEOFTHEDEAD.get()) && hasCurio(Event.getEntity(), InIt.TABOOBOOKDEPARTED.get()) && hasCurio(Event.getEntity(), InIt.ZOMBIEEYE.get())) {
            // The prefix is added first, so the SLAYER branch below puts its formatting code in
            // front of the already prefixed name.
            Event.setDisplayname(Component.m_130674_("[灵界 - 复生]" + Event.getDisplayname().getString()));
            if (hasCurio(Event.getEntity(), InIt.SLAYER.get())) {
                // Reads the just-set display name back, so the code ends up ahead of the prefix.
                Event.setDisplayname(Component.m_130674_("§7" + Event.getDisplayname().getString()));
            }
        }
    }

    private void onLivingHurt(final LivingHurtEvent Event) {
        if (hasCurio(Event.getEntity(), InIt.BADGEOFTHEDEAD.get()) && hasCurio(Event.getEntity(), InIt.TABOOBOOKDEPARTED.get()) && hasCurio(Event.getEntity(), InIt.ZOMBIEEYE.get())) {
            if (hasCurio(Event.getEntity(), InIt.SLAYER.get())) {
                // SLAYER cuts damage by 10% before the lethal test, which also lowers what counts
                // as lethal: 20 becomes 18.
                Event.setAmount((float) (Event.getAmount() * 0.9));
                Event.getEntity().m_9236_().m_6263_(null, Event.getEntity().m_20185_(), Event.getEntity().m_20186_(), Event.getEntity().m_20189_(), SoundEvents.f_12557_, SoundSource.NEUTRAL, 0.5F, 0.5F);
            }
            // Lethal here means the amount, after any SLAYER cut, is at least m_21223_; the branch
            // below picks the revive cost from m_46461_.
            if (Event.getAmount() >= Event.getEntity().m_21223_()) {
                if (!Event.getEntity().m_9236_().m_46461_()) {
                    // When m_46461_ is false, the cost is 1200 and the charge must be strictly
                    // above it. A fresh wearer goes from 3600 to 2400 and then to 1200, and at
                    // exactly 1200 this branch stops firing.
                    if (charge(Event.getEntity()) > 1200) {
                        an.put(Event.getEntity(), charge(Event.getEntity()) - 1200);
                        // Zeroing the amount cancels the hit; m_21153_ then gets 1.0 and m_5634_
                        // gets a fifth of m_21233_, for example 4 when it is 20.
                        Event.setAmount(0);
                        Event.getEntity().m_21153_(1.0F);
                        Event.getEntity().m_5634_(Event.getEntity().m_21233_() / 5);
                        Event.getEntity().m_9236_().m_6263_(null, Event.getEntity().m_20185_(), Event.getEntity().m_20186_(), Event.getEntity().m_20189_(), SoundEvents.f_215779_, SoundSource.NEUTRAL, 0.75F, 0.75F);
                    }
                } else {
                    // When m_46461_ is true, the cost is 3600 and needs a full charge, so only an
                    // untouched or fully refilled wearer is revived, and m_5634_ gets a tenth of
                    // m_21233_.
                    if (charge(Event.getEntity()) >= 3600) {
                        an.put(Event.getEntity(), charge(Event.getEntity()) - 3600);
                        Event.setAmount(0);
                        Event.getEntity().m_21153_(1.0F);
                        Event.getEntity().m_5634_(Event.getEntity().m_21233_() / 10);
                        Event.getEntity().m_9236_().m_6263_(null, Event.getEntity().m_20185_(), Event.getEntity().m_20186_(), Event.getEntity().m_20189_(), SoundEvents.f_215779_, SoundSource.NEUTRAL, 0.75F, 0.75F);
                    }
                }

            }
        }
    }

    // Each wearer's revive charge: spent to survive lethal damage, refilled at night; full when
    // the wearer has no entry yet.
    public static final Map<LivingEntity, Double> an = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * A missing entry counts as a full 3600, so a new wearer can revive once under either branch
     * before any entry is written.
     */
    private static double charge(LivingEntity entity) {
        return an.getOrDefault(entity, 3600D);
    }

    private void onLivingTick(final LivingEvent.LivingTickEvent event) {
        if (!event.getEntity().m_9236_().m_46461_()) {
            // Refill runs only while m_46461_ is false and the charge is below 3600; nothing
            // clamps it, so one tick can carry 3599.5 past 3600.
            if (charge(event.getEntity()) < 3600) {
                if (hasCurio(event.getEntity(), InIt.BADGEOFTHEDEAD.get()) && hasCurio(event.getEntity(), InIt.TABOOBOOKDEPARTED.get()) && hasCurio(event.getEntity(), InIt.ZOMBIEEYE.get())) {
                    // An entry must already exist for the charge to be below 3600, so merge adds
                    // to the stored value.
                    an.merge(event.getEntity(), 0.5, Double::sum);
                    if (hasCurio(event.getEntity(), InIt.SLAYER.get())) {
                        // With SLAYER the gain per tick is 0.5 + 0.501 = 1.001, so refilling a
                        // 1200 spend takes about 1199 ticks instead of 2400.
                        an.merge(event.getEntity(), 0.501, Double::sum);
                        double x = event.getEntity().m_20185_();
                        double y = event.getEntity().m_20186_();
                        double z = event.getEntity().m_20189_();
                        // Each offset comes from Mth.m_216263_ with the bounds shown and is added
                        // equally to x, y and z, so the four particles lie on one diagonal from
                        // the entity's position.
                        double offset = Mth.m_216263_(RandomSource.m_216327_(), 0.1, 2);
                        double offset1 = Mth.m_216263_(RandomSource.m_216327_(), 0.11, 2.1);
                        double offset2 = Mth.m_216263_(RandomSource.m_216327_(), 0.111, 2.11);
                        double offset3 = Mth.m_216263_(RandomSource.m_216327_(), 0.1111, 2.111);
                        event.getEntity().m_9236_().m_7106_(ParticleTypes.f_123783_, x + offset, y + offset, z + offset, 0D, 0D, 0D);
                        event.getEntity().m_9236_().m_7106_(ParticleTypes.f_123783_, x + offset1, y + offset1, z + offset1, 0D, 0D, 0D);
                        event.getEntity().m_9236_().m_7106_(ParticleTypes.f_123783_, x + offset2, y + offset2, z + offset2, 0D, 0D, 0D);
                        event.getEntity().m_9236_().m_7106_(ParticleTypes.f_123783_, x + offset3, y + offset3, z + offset3, 0D, 0D, 0D);
                    }
                }
            }
        }
    }

}
