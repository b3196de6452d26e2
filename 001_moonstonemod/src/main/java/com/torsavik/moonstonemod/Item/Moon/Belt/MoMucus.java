/*
 * Defines an item that only changes its tooltip, adding four translated entries after those its Mo
 * superclass adds.
 */
package com.torsavik.moonstonemod.Item.Moon.Belt;

import com.torsavik.moonstonemod.Item.Mo;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class MoMucus extends Mo {

    @Override
    public void appendHoverText(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        super.appendHoverText(pStack, pLevel, pTooltip, pFlag);

        // The two chained withStyle calls combine, giving dark green italic text.
        pTooltip.add(Component.translatable("momucus.moonstone.tooltip.1").withStyle(ChatFormatting.DARK_GREEN).withStyle(ChatFormatting.ITALIC));
        pTooltip.add(Component.translatable(""));
        pTooltip.add(Component.translatable("momucus.moonstone.tooltip.2").withStyle(ChatFormatting.DARK_GREEN));
        pTooltip.add(Component.translatable("momucus.moonstone.tooltip.3").withStyle(ChatFormatting.DARK_GREEN));
    }
}
