/*
 * Adds the NightmareOrb description as a dark red tooltip line below the parent's lines; the class
 * carries no other behaviour.
 */
package com.torsavik.moonstonemod.Item.Moon.Charm;

import com.torsavik.moonstonemod.Item.Nightmare;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Worn with DNABook, kills may drop an Orb (EventHandler).
 */
public class NightmareOrb extends Nightmare {
    @Override
    public void appendHoverText(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.appendHoverText(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        // The shown text is looked up by this key in the language files, so the key must match an
        // entry there or the raw key is displayed instead.
        pTooltipComponents.add(Component.translatable("nightmareorb.moonstone.tooltip.1").withStyle(ChatFormatting.DARK_RED));
    }
}
