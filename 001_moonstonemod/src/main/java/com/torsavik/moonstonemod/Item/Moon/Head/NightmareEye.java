package com.torsavik.moonstonemod.Item.Moon.Head;

import com.torsavik.moonstonemod.Item.Nightmare;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Key of the nightmare anvil recipes and of the second DoomOrb loot roll; both are read elsewhere.
 */
public class NightmareEye extends Nightmare {
    @Override
    public void appendHoverText(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // The parent adds its lines first; this one follows in dark red, like the other Nightmare
        // items.
        super.appendHoverText(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(Component.translatable("nightmareeye.moonstone.tooltip.1").withStyle(ChatFormatting.DARK_RED));
    }
}
