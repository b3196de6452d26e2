/*
 * Drinkable item that heals and buffs whoever finishes drinking it. use starts the drinking
 * animation, and after 32 ticks the game calls finishUsingItem, which applies the heal and eight
 * effects. The stack is returned unchanged, so the grail is never used up and can be drunk again
 * at once. Being a subclass of the shared base, it also carries that class's equip rules and
 * single-item stacks.
 */
package com.torsavik.moonstonemod.Item.Moon.Mysteriou;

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

public class SkyRootHolyGrail extends Mysterious {

    /**
     * 32 ticks is 1.6 seconds of holding use before finishUsingItem fires.
     */
    public int getUseDuration(ItemStack pStack) {
        return 32;
    }

    public UseAnim getUseAnimation(ItemStack pStack) {
        return UseAnim.DRINK;
    }

    public InteractionResultHolder<ItemStack> use(Level pLevel, Player pPlayer, InteractionHand pHand) {
        // Starts the timed use. Without it, the use duration and drink animation would never run
        // and finishUsingItem would not be reached.
        pPlayer.startUsingItem(pHand);
        return InteractionResultHolder.consume(pPlayer.getItemInHand(pHand));
    }

    public ItemStack finishUsingItem(ItemStack pStack, Level pLevel, LivingEntity livingEntity) {
        // Restores 4 health, which is two hearts, before the effects are added.
        livingEntity.heal(4);

        // Amplifier 4 gives Absorption V for 20 * 30 = 600 ticks, which is 30 seconds.
        livingEntity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 20 * 30, 4));
        // The remaining effects use amplifier 1 (level II) for 20 * 60 = 1200 ticks, which is 60
        // seconds each.
        livingEntity.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 20 * 60, 1));
        livingEntity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 20 * 60, 1));
        livingEntity.addEffect(new MobEffectInstance(MobEffects.JUMP, 20 * 60, 1));
        livingEntity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 20 * 60, 1));
        livingEntity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 20 * 60, 1));
        livingEntity.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 20 * 60, 1));
        livingEntity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 20 * 60, 1));

        // Returning the same stack without shrinking it is what keeps the grail reusable.
        return pStack;
    }

    @Override
    public void appendHoverText(ItemStack p_41421_, @Nullable Level p_41422_, List<Component> p_41423_, TooltipFlag p_41424_) {
        super.appendHoverText(p_41421_, p_41422_, p_41423_, p_41424_);
        p_41423_.add(Component.translatable("skyrootholygrail.moonstone.tooltip.1").withStyle(ChatFormatting.GOLD));
    }

}
