/*
 * Implements a sword whose every hit calls m_6469_ on the attacker with a tenth of its m_21223_
 * value and, on one random outcome, plays a sound, passes an amount to m_5634_ and sends
 * particles. After that it calls m_41622_ with 1 and passes 10 to the target's m_20254_. Repair
 * accepts either the parent's material or the YOURBLOOD item.
 */
package com.torsavik.moonstonemod.items.K.KK;

import com.torsavik.moonstonemod.Particle.TYPES;
import com.torsavik.moonstonemod.init.InIt;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class bloodsword extends SwordItem {
    public bloodsword() {
        super( new Tier() {
            @Override
            public int m_6609_() {
                return 666 ;
            }

            @Override
            public float m_6624_() {
                return 4;
            }

            @Override
            public float m_6631_() {
                return 6;
            }

            @Override
            public int m_6604_() {
                return 1;
            }

            @Override
            public int m_6601_() {
                return 2;
            }

            @Override
            public Ingredient m_6282_() {
                return Ingredient.f_43901_;
            }
        }, 3, -2.7f, new Item.Properties().m_41497_(Rarity.RARE).m_41486_());
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity entity, LivingEntity player) {
        // The amount is m_21223_() / 10, taken before anything else in the method, so a value of
        // 20 gives 2; the source comes from the attacker's own m_269291_().m_269425_().
        player.m_6469_(player.m_269291_().m_269425_(),player.m_21223_() / 10);
        // The branch runs only when the drawn value equals 2, and a new RandomSource is made by
        // m_216327_ on every hit.
        if(Mth.m_216271_(RandomSource.m_216327_(), 1, 3) == 2) {
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11736_, SoundSource.NEUTRAL, 1, 1);
            // Passes m_21233_() / 4 + 1, so a value of 20 gives 6.
            player.m_5634_(player.m_21233_() / 4 + 1);

            if(player instanceof ServerPlayer serverPlayer){
                serverPlayer.m_9236_().m_8767_(TYPES.BLOOD.get(), serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), 128, 2,2,2,1);
            }
       }
        // m_41622_ gets 1 and a callback that runs m_21166_ for MAINHAND on the attacker, and this
        // happens whether or not the branch above ran.
        stack.m_41622_(1, player, eee -> {
            eee.m_21166_(EquipmentSlot.MAINHAND);
        });
        entity.m_20254_(10);
        return true;
    }
    @Override
    public boolean m_6832_(ItemStack stack, ItemStack repairingItem){
        // Here the parent check runs first and YOURBLOOD is the fallback, so a match on either one
        // returns true.
        return super.m_6832_(stack, repairingItem) || repairingItem.m_150930_(InIt.YOURBLOOD.get());
    }
}
