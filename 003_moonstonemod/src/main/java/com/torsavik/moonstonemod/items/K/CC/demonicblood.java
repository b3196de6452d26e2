/*
 * An EPIC-rarity item whose only code is a client tooltip that switches its text on a key state.
 */
package com.torsavik.moonstonemod.items.K.CC;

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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class demonicblood extends Item {
    public demonicblood() {
        super(new Item.Properties().m_41487_(16).m_41497_(Rarity.EPIC).m_41486_());
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> list,TooltipFlag flag){
        super.m_7373_(itemstack, world, list, flag);
        // While Screen.m_96639_ is true, a red line explains how the item is obtained. Otherwise a
        // dark-red line tells the player to hold ALT to reveal it.
        if (Screen.m_96639_()) {
            list.add(Component.m_237115_("-击杀拥有诅咒Buff的生物会掉落此物品").m_130940_(ChatFormatting.RED));
        } else {
            list.add(Component.m_237115_("-按住 ALT 查看获取方式").m_130940_(ChatFormatting.DARK_RED));
        }
    }
}
