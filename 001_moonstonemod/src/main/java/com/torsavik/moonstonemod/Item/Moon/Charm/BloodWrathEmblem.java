package com.torsavik.moonstonemod.Item.Moon.Charm;

import com.torsavik.moonstonemod.Item.REDNot;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.SlotContext;

/**
 * Kills raise its level and set its timer, and its bonus holds while the timer is above 0
 * (EventHandler). The timer runs down here, one per tick while worn.
 */
public class BloodWrathEmblem extends REDNot {
    /**
     * Same key EventHandler writes on a kill (200) and reads as time > 0.
     */
    public static final String time = "blood_wrath_emblem_time";

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        // A missing key reads as 0, so an emblem that no kill has set never counts down.
        int t = stack.getOrCreateTag().getInt(time);
        // Only the server decrements. A kill's 200 lasts 200 worn ticks, about ten seconds, and
        // the count stops at 0 rather than going negative.
        if (!slotContext.entity().level().isClientSide && t > 0) {
            stack.getOrCreateTag().putInt(time, t - 1);
        }
    }

    @Override
    public void appendHoverText(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.appendHoverText(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        // The parent's lines come before this red one.
        pTooltipComponents.add(Component.translatable("bloodwrathemblem.moonstone.tooltip.1").withStyle(ChatFormatting.RED));
    }
}
