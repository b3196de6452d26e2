package com.torsavik.moonstonemod.Item.Moon.Chest;

import com.torsavik.moonstonemod.Item.RED;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Devil set piece. Its fire, lava and mob-projectile cut and the set bonus are in EventHandler.
 */
public class DevilSternum extends RED {
    @Override
    public void appendHoverText(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Red like the other devil pieces; the parent's lines come first.
        super.appendHoverText(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(Component.translatable("devilsternum.moonstone.tooltip.1").withStyle(ChatFormatting.RED));
    }
}
