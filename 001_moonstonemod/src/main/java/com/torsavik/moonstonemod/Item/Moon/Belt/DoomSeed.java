/*
 * Defines a belt curio with a fixed fortune bonus and a tooltip of three entries, listed after
 * whatever its REDNot superclass adds.
 */
package com.torsavik.moonstonemod.Item.Moon.Belt;

import com.torsavik.moonstonemod.Item.REDNot;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.SlotContext;

public class DoomSeed extends REDNot {

    @Override
    public int getFortuneLevel(SlotContext slotContext, LootContext lootContext, ItemStack stack) {
        // Always 2, no matter the slot, the loot context or the stack.
        return 2;
    }

    @Override
    public void appendHoverText(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        // The superclass's lines go into the list first, so these entries follow them.
        super.appendHoverText(pStack, pLevel, pTooltip, pFlag);

        pTooltip.add(Component.translatable("doomseed.moonstone.tooltip.1").withStyle(ChatFormatting.DARK_RED));
        pTooltip.add(Component.translatable("doomseed.moonstone.tooltip.2").withStyle(ChatFormatting.DARK_RED));
        pTooltip.add(Component.translatable(""));
        pTooltip.add(Component.translatable("doomseed.moonstone.tooltip.3").withStyle(ChatFormatting.RED));
    }
}
