/*
 * Gives the MoHead curio its dark green tooltip line. In CombatTest a second hit that would fall
 * inside the zombie's hurt cooldown lands once this is worn, because the target's invulnerability
 * timer reads 0 after each hit.
 */
package com.torsavik.moonstonemod.Item.Moon.Head;

import com.torsavik.moonstonemod.Item.Mo;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Clears the hurt cooldown of what the wearer hits (EventHandler).
 */
public class MoHead extends Mo {
    @Override
    public void appendHoverText(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.appendHoverText(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(Component.translatable("mohead.moonstone.tooltip.1").withStyle(ChatFormatting.DARK_GREEN));
    }
}
