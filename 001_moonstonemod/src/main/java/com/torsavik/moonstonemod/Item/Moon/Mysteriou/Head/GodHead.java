package com.torsavik.moonstonemod.Item.Moon.Mysteriou.Head;

import com.torsavik.moonstonemod.Item.God;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * God set piece. Its lethal save with a cooldown and the set bonus are in EventHandler.
 */
public class GodHead extends God {
    @Override
    public void appendHoverText(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Appended after the parent's lines, in the gold shared by the God set.
        super.appendHoverText(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(Component.translatable("godhead.moonstone.tooltip.1").withStyle(ChatFormatting.GOLD));
    }
}
