/*
 * Defines a curio that, on each tick it is worn, may apply a timed MobEffects.f_19617_ effect to
 * the wearer. curioTick reads the wearer from the SlotContext and skips everything unless the
 * level check passes. It then draws a number from a freshly obtained RandomSource and applies the
 * effect only for low draws. The chance is taken on every tick while equipped, not once per
 * second. The remaining ICurio hooks keep the item on death, play a fixed equip sound, allow
 * equipping by use and add no fortune.
 */
package com.torsavik.moonstonemod.items.K.PP;

import com.torsavik.moonstonemod.generic.CurioItemCapability;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class superapple extends Item {

    public superapple() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC));
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public void curioTick(SlotContext slotContext) {
                // The draw uses bounds 0 and 2000, and only a result of 20 or less grants the
                // effect: a draw of 20 applies it, 21 does not. The MobEffectInstance lasts 200
                // ticks, which is 10 seconds at the standard 20 ticks per second. It has amplifier
                // 0, with both the ambient and visible flags set to true.
                final LivingEntity livingEntity = slotContext.entity();
                // 检查环境是否在服务器端
                if (!livingEntity.f_19853_.m_5776_()) {
                        // 生成随机概率
                        int probability = Mth.m_216271_(RandomSource.m_216327_(), 0, 2000);

                        // 检查概率是否满足条件
                        if (probability <= 20) {
                            // 应用伤害吸收效果
                            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 0, true, true));
                        }
                    }
                }

            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // ALWAYS_KEEP keeps the apple in its curio slot through the wearer's death,
                // regardless of looting or how the wearer was hit.
                return DropRule.ALWAYS_KEEP;
            }


            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {
                return new SoundInfo(SoundEvents.f_11676_, 1.0f, 1.0f);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                return true;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @javax.annotation.Nullable LootContext lootContext) {
                return 0;
            }

        });

    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        tooltip.add(Component.m_237115_("-每秒你有20%的概率获得伤害吸收1的效果").m_130940_(ChatFormatting.GOLD));
    }
}
