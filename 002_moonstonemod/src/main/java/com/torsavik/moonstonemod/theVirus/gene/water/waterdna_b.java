/*
 * Declares the UNCOMMON tier of the water item. It shares the COMMON tier's structure exactly, and
 * only the rarity and the two percentages in the tooltip differ.
 */
package com.torsavik.moonstonemod.theVirus.gene.water;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class waterdna_b extends Item {
    public waterdna_b() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
    }
    /**
     * The detail branch, taken only when Screen.m_96638_() is true, lists +20% swim speed and +15%
     * movement speed under the ocean condition, padded by blank lines. Any other call adds just
     * the SHIFT prompt after the superclass lines.
     */
    public void m_7373_(ItemStack p_41421_, @Nullable Level p_41422_, List<Component> components, TooltipFlag p_41424_) {
        super.m_7373_(p_41421_, p_41422_, components, p_41424_);
        if(Screen.m_96638_()){
            components.add(Component.m_237115_(""));
            components.add(Component.m_237115_("·当你所处生物群系为 海洋 时").m_130940_(ChatFormatting.WHITE));
            components.add(Component.m_237115_("·+20% 游泳速度").m_130940_(ChatFormatting.GRAY));
            components.add(Component.m_237115_("·+15% 移动速度").m_130940_(ChatFormatting.GRAY));
            components.add(Component.m_237115_(""));
        }else{
            components.add(Component.m_237115_("·按下[SHIFT]查看"));
        }
    }
}
