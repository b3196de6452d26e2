/*
 * Drinkable form of Nightmare that keeps the inherited equip rule (DNABook item required, one
 * copy). use starts drinking, the game plays the drink animation for getUseDuration ticks, then
 * finishUsingItem heals and applies one strong buff plus several harmful effects.
 */
package com.torsavik.moonstonemod.Item.Foods;

import com.torsavik.moonstonemod.Item.Nightmare;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class NightmareWater extends Nightmare {
    public int getUseDuration(ItemStack pStack) {
        // 32 ticks is about 1.6 seconds at 20 ticks per second before finishUsingItem runs.
        return 32;
    }

    public UseAnim getUseAnimation(ItemStack pStack) {
        return UseAnim.DRINK;
    }

    public InteractionResultHolder<ItemStack> use(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        // Starting use is what later leads to finishUsingItem; consume marks the click handled and
        // leaves the held stack as it is.
        pPlayer.startUsingItem(pUsedHand);
        return InteractionResultHolder.consume(pPlayer.getItemInHand(pUsedHand));
    }

    @Override
    public ItemStack finishUsingItem(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {
        pLivingEntity.heal(10);
        pLivingEntity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION,600,4));
        pLivingEntity.addEffect(new MobEffectInstance(MobEffects.HUNGER,400,0));
        pLivingEntity.addEffect(new MobEffectInstance(MobEffects.POISON,400,0));
        pLivingEntity.addEffect(new MobEffectInstance(MobEffects.DARKNESS,400,0));
        pLivingEntity.addEffect(new MobEffectInstance(MobEffects.WITHER,400,0));
        pLivingEntity.addEffect(new MobEffectInstance(MobEffects.UNLUCK,400,0));
        pLivingEntity.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN,400,0));
        pLivingEntity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN,400,0));
        // Nothing is shrunk here, so drinking leaves the stack count as it was.
        return pStack;
    }

    public void appendHoverText(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.appendHoverText(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(Component.translatable("nightmarewater.moonstone.tooltip.1").withStyle(ChatFormatting.DARK_RED));
        // Added after the super call, so these two dark red lines follow any inherited tooltip
        // lines.
        pTooltipComponents.add(Component.translatable("nightmarewater.moonstone.tooltip.2").withStyle(ChatFormatting.DARK_RED));
    }
}
