package com.torsavik.moonstonemod.Item.Moon;

import com.torsavik.moonstonemod.Curio;
import com.torsavik.moonstonemod.Item.Moon.Mysteriou.Mysterious;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.SlotContext;

/**
 * The book that gates the God and Mysterious families; a worn DNABook becomes one on a dragon kill
 * (EventHandler).
 */
public class MysteriousBook extends Mysterious {

    /**
     * Unlike its parent it does not need itself worn; only a second copy is refused.
     */
    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        // Refused only when this entity already wears the same item, so a wearer keeps at most one
        // book. The check goes by item, so the stack's tags play no part.
        return !Curio.has(slotContext.entity(), stack.getItem());
    }

    @Override
    public void appendHoverText(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.appendHoverText(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        // The parent's lines come first, then this gold line.
        pTooltipComponents.add(Component.translatable("mysteriousbook.moonstone.tooltip.1").withStyle(ChatFormatting.GOLD));
    }
}
