/*
 * Declares the second tier of the earth item with Rarity.UNCOMMON. Its code matches the COMMON
 * tier except for the numbers in its tooltip, and like that tier it has no behavior beyond the
 * lines it appends.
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

public class earthdna_b extends Item {
    public earthdna_b() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
    }
    /**
     * The superclass lines come first. If Screen.m_96638_() is true, the detail block shows the
     * same biome condition with doubled values, +20% knockback resistance and +10% armor, framed
     * by blank lines. Otherwise only the SHIFT prompt is added.
     */
    public void m_7373_(ItemStack p_41421_, @Nullable Level p_41422_, List<Component> components, TooltipFlag p_41424_) {
        super.m_7373_(p_41421_, p_41422_, components, p_41424_);
        if(Screen.m_96638_()){
            components.add(Component.m_237115_(""));
            components.add(Component.m_237115_("·当你所处生物群系为 陆地/地下 时").m_130940_(ChatFormatting.WHITE));
            components.add(Component.m_237115_("·+20% 击退抗性").m_130940_(ChatFormatting.GRAY));
            components.add(Component.m_237115_("·+10% 护甲值").m_130940_(ChatFormatting.GRAY));
            components.add(Component.m_237115_(""));
        }else{
            components.add(Component.m_237115_("·按下[SHIFT]查看"));
        }
    }
}
