/*
 * Defines a curio that, while worn, periodically raises the wearer's m_6103_ value and repeats a
 * call involving the TITANSTONE item on every tick. Curios calls curioTick each tick for the
 * equipped stack. The tick reads the wearer from the SlotContext and tests three conditions before
 * calling m_7911_. It then always calls m_41524_ on the player's m_36335_(). The remaining ICurio
 * hooks keep the item on death, play a fixed equip sound, allow equipping by use and add no
 * fortune. The client tooltip shows detail lines only while Screen.m_96638_() is true.
 */
package com.torsavik.moonstonemod.items.K.PP;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class guardian extends AAA {
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {

            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Override
            public void curioTick(SlotContext slotContext) {
                // The top-up needs three things: m_6103_() below half of m_21233_(), a level whose
                // m_5776_() is false, and f_19797_ a multiple of 300. Example: with m_21233_() at
                // 20, m_6103_() at 9 and f_19797_ at 600, the value is set to 10. From then on 10
                // is not below the threshold of 10, so no more is added.
                final LivingEntity livingEntity = slotContext.entity();
                final Player player = (Player)slotContext.entity();
                final @NotNull Item itemStack = InIt.TITANSTONE.get();
                //0.5颗黄心的生成
                    // 检查是否达到生成的时间
                    if ((livingEntity.m_6103_() < livingEntity.m_21233_()/2) && !livingEntity.f_19853_.m_5776_() && (livingEntity.f_19797_ % 300 == 0)) {
                        // 生成0.5颗黄心
                        livingEntity.m_7911_(livingEntity.m_6103_() + 1.0F);
                    }
                // This runs on every tick whatever the checks above decide, so the call with
                // TITANSTONE and 100 repeats for as long as the curio stays equipped. The tooltip
                // calls this suppressing that stone's active effect.
                player.m_36335_().m_41524_(itemStack, 100);

            }
            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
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
        // While this is false, only the gold line prompting to hold SHIFT is shown.
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("-每15秒增加半颗黄心").m_130940_(ChatFormatting.YELLOW));
            tooltip.add(Component.m_237115_(" -(可叠加)").m_130940_(ChatFormatting.YELLOW));
            tooltip.add(Component.m_237115_("-最大黄心数量为：最大生命值的50%").m_130940_(ChatFormatting.YELLOW));
            tooltip.add(Component.m_237115_("-抑制泰坦石的主动效果").m_130940_(ChatFormatting.YELLOW));
        } else {
            tooltip.add(Component.m_237115_("按住SHIFT查看详情").m_130940_(ChatFormatting.GOLD));
        }
    }
}
