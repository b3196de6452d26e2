/*
 * Gives an item a fixed stack setting and rarity, and a client-only tooltip that appends a
 * dark-gray header and then three sections, each shown only while its own Screen key query returns
 * true. A section whose key is not held adds one white hint line instead. The lines are display
 * text only: they describe a set bonus and a note, and nothing in this class applies them.
 */
package com.torsavik.moonstonemod.itemeffect.item;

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

public class fear extends Item {
    public fear() {
        super(new Properties()
                .m_41487_(1)
                .m_41497_(Rarity.EPIC)

        );
    }


    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        // Parent lines are added before this item's lines, so the header always comes after them.
        super.m_7373_(stack, level, tooltip, flags);
        tooltip.add(Component.m_237115_("这是一个隐藏物品").m_130940_(ChatFormatting.DARK_GRAY));
        if (Screen.m_96639_()) {
            tooltip.add(Component.m_237115_("你需要佩戴以下饰品：").m_130940_(ChatFormatting.WHITE));
            tooltip.add(Component.m_237115_("  恐惧水晶").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  恐惧立方").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("效果：").m_130940_(ChatFormatting.WHITE));
            tooltip.add(Component.m_237115_(" +10% 生命恢复速度").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_(" -50% 来自监守者的伤害").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_(" -25% 攻击伤害").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  重生后显示特殊名称").m_130940_(ChatFormatting.GRAY));
        } else tooltip.add(Component.m_237115_("按住ALT查看I级套装效果").m_130940_(ChatFormatting.WHITE));
        // While this key is held, exactly one white line with the literal text shown is added in
        // place of the hint.
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("null").m_130940_(ChatFormatting.WHITE));
        } else tooltip.add(Component.m_237115_("按住SHIFT查看II级套装效果").m_130940_(ChatFormatting.WHITE));
        // The note branch matches the other tooltip item's text and colors, and it is always the
        // last section appended.
        if (Screen.m_96637_()) {
            tooltip.add(Component.m_237115_("如果你是通过合成获得此物品，那么恭喜你：你吃大亏了!!!因为这个物品除了解释说明以外没有任何用处!").m_130940_(ChatFormatting.GRAY));
        } else tooltip.add(Component.m_237115_("按住CTRL查看 墨言 的留言").m_130940_(ChatFormatting.WHITE));
    }
}
