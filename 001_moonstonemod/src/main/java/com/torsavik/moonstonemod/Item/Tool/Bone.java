/*
 * Curio that, while a player wears it and its stack holds a positive charge, gives saturation and
 * Speed II once a second on the server and uses up one charge per pulse. curioTick reads and
 * lowers the float under the magic key, and appendHoverText shows that same value, so the stack
 * tag is the only state the two methods share.
 */
package com.torsavik.moonstonemod.Item.Tool;

import com.torsavik.moonstonemod.Item.REDMagic;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.SlotContext;

public class Bone extends REDMagic {
    /**
     * NBT key of the float charge; a missing key reads as 0, which turns the effects off.
     */
    public static final String magic = "the_bone_magic";

    @Override
        public void curioTick(SlotContext slotContext, ItemStack stack) {
                if (slotContext.entity() instanceof Player player) {
                    float power = stack.getOrCreateTag().getFloat(magic);
                    // Runs on the server only, once every 20 ticks; for example, a charge of 3
                    // gives three pulses, and then the check fails at 0.
                    if (!player.level().isClientSide && player.tickCount % 20 == 0 && power > 0) {
                        player.addEffect(new MobEffectInstance(MobEffects.SATURATION, 20, 0, false, false));
                        // Speed lasts 40 ticks, longer than the 20-tick gap between pulses, so it
                        // stays on between pulses and fades up to two seconds after the last one.
                        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 40, 1, false, false));
                        stack.getOrCreateTag().putFloat(magic, stack.getOrCreateTag().getFloat(magic) - 1);
                    }
                }
        }

    @Override
    public void appendHoverText(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.appendHoverText(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(Component.translatable("bone.moonstone.tooltip.1").withStyle(ChatFormatting.RED));
        pTooltipComponents.add(Component.translatable("bone.moonstone.tooltip.2").withStyle(ChatFormatting.RED));
        pTooltipComponents.add(Component.translatable(""));
        pTooltipComponents.add(Component.translatable("Now" + pStack.getOrCreateTag().getFloat(magic)).withStyle(ChatFormatting.DARK_RED));
    }
}
