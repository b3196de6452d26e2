/*
 * Defines an item with no curio or event behavior: it only configures its Properties and adds one
 * dark gray line to its tooltip.
 */
package com.torsavik.moonstonemod.items.P;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class magicglass extends Item {

    public magicglass(){
        // The Properties chain passes 16 to m_41487_ and Rarity.EPIC to m_41497_, and nothing else
        // about the item is configured here.
        super(new Properties()
                .m_41487_(16)
                .m_41497_(Rarity.EPIC)
        );
    }
    /**
     * Client-only tooltip. It calls the superclass first so any inherited lines come first, then
     * appends the fixed string "-蕴含魔法的玻璃片" styled with ChatFormatting.DARK_GRAY.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        tooltip.add(Component.m_237115_("-蕴含魔法的玻璃片").m_130940_(ChatFormatting.DARK_GRAY));
    }
}
