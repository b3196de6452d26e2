/*
 * Adds this charm's tooltip on top of whatever the shared base item contributes. It writes nine
 * translated gold lines, with italics on the first two, and ends with a level read from the
 * stack's NBT. The class only reads that NBT value and does not store it.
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

public class GodOrb extends Mysterious {
    @Override
    public void appendHoverText(ItemStack p_41421_, @Nullable Level p_41422_, List<Component> p_41423_, TooltipFlag p_41424_) {
        // The base tooltip lines go first, so the charm's lines always appear after them.
        super.appendHoverText(p_41421_, p_41422_, p_41423_, p_41424_);
        // These two lines are chained with both GOLD and ITALIC, which sets them apart from the
        // plain gold lines below.
        p_41423_.add(Component.translatable("godorb.moonstone.tooltip.1").withStyle(ChatFormatting.GOLD).withStyle(ChatFormatting.ITALIC));
        p_41423_.add(Component.translatable("godorb.moonstone.tooltip.2").withStyle(ChatFormatting.GOLD).withStyle(ChatFormatting.ITALIC));
        p_41423_.add(Component.translatable(""));
        p_41423_.add(Component.translatable("godorb.moonstone.tooltip.3").withStyle(ChatFormatting.GOLD));
        p_41423_.add(Component.translatable("godorb.moonstone.tooltip.4").withStyle(ChatFormatting.GOLD));
        p_41423_.add(Component.translatable("godorb.moonstone.tooltip.5").withStyle(ChatFormatting.GOLD));
        p_41423_.add(Component.translatable("godorb.moonstone.tooltip.6").withStyle(ChatFormatting.GOLD));
        p_41423_.add(Component.translatable("godorb.moonstone.tooltip.7").withStyle(ChatFormatting.GOLD));
        p_41423_.add(Component.translatable("godorb.moonstone.tooltip.8").withStyle(ChatFormatting.GOLD));
        p_41423_.add(Component.translatable(""));
        p_41423_.add(Component.translatable("godorb.moonstone.tooltip.9").withStyle(ChatFormatting.GOLD));
        p_41423_.add(Component.translatable(""));
        // getOrCreateTag attaches an empty tag when the stack has none, and getInt returns 0 for
        // an absent key, so a fresh orb shows "Lvl0". For example, a stored god_orb_size of 3
        // gives the text "Lvl3". The string is passed as a translation key, so without a matching
        // entry the raw text is displayed.
        p_41423_.add(Component.translatable("Lvl" + p_41421_.getOrCreateTag().getInt("god_orb_size")).withStyle(ChatFormatting.GOLD));

    }

}
