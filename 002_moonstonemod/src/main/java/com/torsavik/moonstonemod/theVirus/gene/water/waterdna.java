/*
 * Declares a plain Item with Rarity.COMMON whose only behavior of its own is an ocean-themed
 * tooltip. The tooltip method appends after the superclass lines and picks the detail block or the
 * prompt with Screen.m_96638_().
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

public class waterdna extends Item {
    public waterdna() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.COMMON));
    }
    /**
     * With m_96638_() true, the list gains a blank line, a white line naming the ocean biome
     * condition, gray lines for +15% swim speed and +10% movement speed, and a trailing blank
     * line. Otherwise it gains one line prompting for SHIFT.
     */
    public void m_7373_(ItemStack p_41421_, @Nullable Level p_41422_, List<Component> components, TooltipFlag p_41424_) {
        super.m_7373_(p_41421_, p_41422_, components, p_41424_);
        if(Screen.m_96638_()){
            components.add(Component.m_237115_(""));
            components.add(Component.m_237115_("·当你所处生物群系为 海洋 时").m_130940_(ChatFormatting.WHITE));
            components.add(Component.m_237115_("·+15% 游泳速度").m_130940_(ChatFormatting.GRAY));
            components.add(Component.m_237115_("·+10% 移动速度").m_130940_(ChatFormatting.GRAY));
            components.add(Component.m_237115_(""));
        }else{
            components.add(Component.m_237115_("·按下[SHIFT]查看"));
        }
    }
}
