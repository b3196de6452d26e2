/*
 * Material item built on REDNot, inheriting its devil rarity, fire resistance, single stack and
 * the equip rule that needs the DNABook item and allows one copy; it only lengthens the tooltip.
 */
package com.torsavik.moonstonemod.Item.Material;

import com.torsavik.moonstonemod.Item.REDNot;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class DoomOrb extends REDNot{
    /**
     * Runs super first so inherited lines come first, then one extra entry, four red translated
     * lines keyed doomorb.moonstone.tooltip.1 to .4, and a closing extra entry. A key missing from
     * the language files shows as raw text.
     */
    @Override
    public void appendHoverText(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.appendHoverText(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(Component.translatable(""));
        pTooltipComponents.add(Component.translatable("doomorb.moonstone.tooltip.1").withStyle(ChatFormatting.RED));
        pTooltipComponents.add(Component.translatable("doomorb.moonstone.tooltip.2").withStyle(ChatFormatting.RED));
        pTooltipComponents.add(Component.translatable("doomorb.moonstone.tooltip.3").withStyle(ChatFormatting.RED));
        pTooltipComponents.add(Component.translatable("doomorb.moonstone.tooltip.4").withStyle(ChatFormatting.RED));
        pTooltipComponents.add(Component.translatable(""));
    }
}
