/*
 * Declares a plain Item, built with Properties given 1 and Rarity.COMMON, whose only behavior of
 * its own is the tooltip it fills. The tooltip method keeps the superclass lines first, then uses
 * Screen.m_96638_() to choose between a detail block and a one-line prompt.
 */
package com.torsavik.moonstonemod.theVirus.gene.earth;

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

public class earthdna extends Item {
    public earthdna() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.COMMON));
    }
    /**
     * When m_96638_() is true, five lines are added: a blank line, a white condition line about
     * land or underground biomes, gray lines for +10% knockback resistance and +5% armor, and a
     * closing blank line. Otherwise the list gains only the prompt that names SHIFT.
     */
    public void m_7373_(ItemStack p_41421_, @Nullable Level p_41422_, List<Component> components, TooltipFlag p_41424_) {
        super.m_7373_(p_41421_, p_41422_, components, p_41424_);
        if(Screen.m_96638_()){
            components.add(Component.m_237115_(""));
            components.add(Component.m_237115_("·当你所处生物群系为 陆地/地下 时").m_130940_(ChatFormatting.WHITE));
            components.add(Component.m_237115_("·+10% 击退抗性").m_130940_(ChatFormatting.GRAY));
            components.add(Component.m_237115_("·+5% 护甲值").m_130940_(ChatFormatting.GRAY));
            components.add(Component.m_237115_(""));
        }else{
            components.add(Component.m_237115_("·按下[SHIFT]查看"));
        }
    }
}
