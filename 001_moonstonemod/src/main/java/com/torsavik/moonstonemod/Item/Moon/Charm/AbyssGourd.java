/*
 * Adds the AbyssGourd description in dark red under the parent's tooltip lines. CombatTest shows
 * the coin flip it describes: with the book also worn, a 2 fall hit lands as 0.03 on one roll and
 * as 15 on the other.
 */
package com.torsavik.moonstonemod.Item.Moon.Charm;

import com.torsavik.moonstonemod.Item.Abyss;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Damage taken is cut or multiplied by a coin flip, and drops grow with NightmareTreasure (EventHandler).
 */
public class AbyssGourd extends Abyss {
    @Override
    public void appendHoverText(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.appendHoverText(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(Component.translatable("abyssgourd.moonstone.tooltip.1").withStyle(ChatFormatting.DARK_RED));
    }
}
