/*
 * Shows the Gear curio's description as a red tooltip line and adds no behaviour of its own. In
 * CombatTest its save turns a lethal 6 on 5 health into a heal, ending at 15.
 */
package com.torsavik.moonstonemod.Item.Moon.Belt;

import com.torsavik.moonstonemod.Item.REDNot;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Its lethal save with a long cooldown is in EventHandler.
 */
public class Gear extends REDNot {
    @Override
    public void appendHoverText(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.appendHoverText(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(Component.translatable("gear.moonstone.tooltip.1").withStyle(ChatFormatting.RED));
    }
}
