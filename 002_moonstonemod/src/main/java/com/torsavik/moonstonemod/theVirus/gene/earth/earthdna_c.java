/*
 * Declares the Rarity.RARE tier of the earth item. Across the three tiers the tooltip values grow
 * by 10 points of knockback resistance and 5 points of armor per tier, and only the text and
 * rarity differ between them.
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

public class earthdna_c extends Item {
    public earthdna_c() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.RARE));
    }
    /**
     * This tier's detail block reads +30% knockback resistance and +15% armor under the white land
     * or underground condition line. The block is shown only when Screen.m_96638_() is true, and
     * the single SHIFT prompt replaces it otherwise.
     */
    public void m_7373_(ItemStack p_41421_, @Nullable Level p_41422_, List<Component> components, TooltipFlag p_41424_) {
        super.m_7373_(p_41421_, p_41422_, components, p_41424_);
        if(Screen.m_96638_()){
            components.add(Component.m_237115_(""));
            components.add(Component.m_237115_("·当你所处生物群系为 陆地/地下 时").m_130940_(ChatFormatting.WHITE));
            components.add(Component.m_237115_("·+30% 击退抗性").m_130940_(ChatFormatting.GRAY));
            components.add(Component.m_237115_("·+15% 护甲值").m_130940_(ChatFormatting.GRAY));
            components.add(Component.m_237115_(""));
        }else{
            components.add(Component.m_237115_("·按下[SHIFT]查看"));
        }
    }
}
