/*
 * Epic item that does not stack and has no behaviour beyond its tooltip. The tooltip tells how the
 * item is obtained, by trading with the priest villager.
 */
package com.torsavik.moonstonemod.items.S;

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

public class ectoplasmprism extends Item {
    public ectoplasmprism() {
        super(new Item.Properties()
                .m_41487_(1)
                .m_41497_(Rarity.EPIC));
    }
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> components, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, components, pIsAdvanced);

        // Alt, not Shift, reveals the source line. Without it only the hint to hold Alt follows
        // the base item's lines.
        if (Screen.m_96639_()) {
            components.add(Component.m_237115_(" 1 -与牧师交易获得").m_130940_(ChatFormatting.GOLD));
        } else {
            components.add(Component.m_237115_("-按住 ALT 查看获取方式").m_130940_(ChatFormatting.YELLOW));
        }
    }
}
