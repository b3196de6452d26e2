/*
 * Defines a crafting-material item with the same settings as ingot: EPIC rarity, 16 passed to
 * m_41487_, and one red tooltip line appended after the default lines.
 */
package com.torsavik.moonstonemod.items.T;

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

public class twistedfragment extends Item
{
    public twistedfragment()
    {
        super(new Properties().m_41487_(16).m_41497_(Rarity.EPIC));
    }
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // Super is called first, so the red line follows any default tooltip lines.
        super.m_7373_(stack, worldIn, tooltip, flagIn);
        tooltip.add(Component.m_237115_("-合成材料").m_130940_(ChatFormatting.RED));

    }


}
