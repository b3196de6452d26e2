/*
 * Implements an axe whose hit curses the target and whose m_5551_ curses every living entity found
 * in a cube around the holder, then plays a sound, sends particles, calls m_41524_ and calls
 * m_6469_ on the holder with 6. m_7203_ starts the use through m_6672_, while m_6164_ and m_8105_
 * supply the BOW animation and a fixed count of 72000. The tier is an anonymous Tier returning
 * constants, and getPowerForTime maps a tick count onto a capped curve.
 */
package com.torsavik.moonstonemod.items.K.KK;

import com.torsavik.moonstonemod.Particle.TYPES;
import com.torsavik.moonstonemod.effect.Effects;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class bloodaxe extends AxeItem {
    public bloodaxe() {
        super( new Tier() {
            @Override
            public int m_6609_() {
                return 666 ;
            }

            @Override
            public float m_6624_() {
                return 12;
            }

            @Override
            public float m_6631_() {
                return 6.5f;
            }

            @Override
            public int m_6604_() {
                return 4;
            }

            @Override
            public int m_6601_() {
                return 2;
            }

            @Override
            public Ingredient m_6282_() {
                return Ingredient.f_43901_;
            }
        }, 1, -3f, new Item.Properties().m_41497_(Rarity.EPIC));

    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW ;
    }

    @Override
    public int m_8105_(ItemStack p_43001_) {
        return 72000;
    }

    /**
     * Returns true for every stack, shield and entity pair, with no condition checked.
     */
    @Override
    public boolean canDisableShield(ItemStack stack, ItemStack shield, LivingEntity entity, LivingEntity attacker) {
        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level p_41432_, Player p_41433_, InteractionHand p_41434_) {
        // The parent's result is kept and returned unchanged, and m_6672_ is called afterwards
        // with the same hand.
        final var aa = super.m_7203_(p_41432_, p_41433_, p_41434_);
        p_41433_.m_6672_(p_41434_);
        return aa;
    }

    @Override
    public void m_5551_(ItemStack itemstack, Level world, LivingEntity livingEntity, int time) {
        if(!livingEntity.f_19853_.f_46443_){
            // The tick argument is subtracted from the fixed 72000 that m_8105_ returns; for
            // example, a value of 71980 gives 20.
            final int heldTicks = this.m_8105_(itemstack) - time;
            getPowerForTime(heldTicks);
            final var playerPos = livingEntity.m_20182_().m_82520_(0,0.75,0);
            // A range of 12 builds a box reaching 12 in each direction from playerPos, 24 on a
            // side, whose centre sits 0.75 above the entity's position.
            final int range = 12;
            final var livingEntities = livingEntity.f_19853_.m_45976_(LivingEntity.class,
                    new AABB(playerPos.f_82479_-range, playerPos.f_82480_-range, playerPos.f_82481_-range,
                            playerPos.f_82479_+range, playerPos.f_82480_+range, playerPos.f_82481_+range));
            // Each entity the query returns gets CURSE for 300 ticks at amplifier 2; the loop
            // applies no filter of its own.
            for(final var living : livingEntities){
                living.m_7292_(new MobEffectInstance(Effects.CURSE.get(), 300, 2));
            }

            livingEntity.m_9236_().m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_11736_, net.minecraft.sounds.SoundSource.NEUTRAL, 1.5F, 1.5F);
            // The particle burst is sent only when the holder is a ServerPlayer, whereas the sound
            // above is played for any holder.
            if(livingEntity instanceof ServerPlayer serverPlayer){
                serverPlayer.m_9236_().m_8767_(TYPES.BLOOD.get(), serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), 128, 5,5,5,1);
            }
            ((Player) livingEntity).m_36335_().m_41524_(this, 60);
            livingEntity.m_6469_(livingEntity.m_269291_().m_269425_(),6);

        }
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity entity, LivingEntity player) {
        // m_41622_ is called with 1 and a callback that runs m_21166_ for MAINHAND on the
        // attacker; after that the target gets CURSE for 200 ticks at amplifier 3.
        stack.m_41622_(1, player, eee -> {
            eee.m_21166_(EquipmentSlot.MAINHAND);
        });
        entity.m_7292_(new MobEffectInstance(Effects.CURSE.get(),200,3));
        return true;
    }



    /**
     * Divides the ticks by 20, replaces f with (f*f + 2f)/3 and caps it at 1, so any non-negative
     * count maps into 0 to 1. For 10 ticks f is 0.5, giving (0.25 + 1)/3 ≈ 0.417; at 20 ticks the
     * result is exactly 1, and larger counts are clamped to 1.
     */
    public static float getPowerForTime(int time) {
        float f = (float)time / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        if (f > 1.0F) {
            f = 1.0F;
        }

        return f;
    }


}
