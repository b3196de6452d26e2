package com.torsavik.moonstonemod.Item.Moon;

import com.torsavik.moonstonemod.Item.NotRedItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * The starter book: it gates the Abyss, Nightmare and red families and has no prerequisite itself
 * (NotRedItem has no canEquip). Its effects are in EventHandler.
 */
public class DNABook extends NotRedItem {
    @Override
    public void appendHoverText(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // The parent's lines come first, and this dark red line follows; its text comes from the
        // language file under this key.
        super.appendHoverText(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(Component.translatable("dnabook.moonstone.tooltip.1").withStyle(ChatFormatting.DARK_RED));
    }
}
