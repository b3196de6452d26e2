/*
 * Gives the Cross charm a gold tooltip line. In CombatTest, worn with GodHead and GodSternum, the
 * wearer's invulnerability after a lethal save reads 40 ticks, the extra 20 coming from this
 * charm.
 */
package com.torsavik.moonstonemod.Item.Moon.Mysteriou.Charm;

import com.torsavik.moonstonemod.Item.Moon.Mysteriou.Mysterious;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Lengthens the wearer's invulnerability after a hit (EventHandler).
 */
public class Cross extends Mysterious {
    @Override
    public void appendHoverText(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.appendHoverText(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(Component.translatable("cross.moonstone.tooltip.1").withStyle(ChatFormatting.GOLD));
    }
}
