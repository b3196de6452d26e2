/*
 * Defines an item whose only shown behavior is its tooltip. The constructor fixes its Properties,
 * and the client-only override appends one header line and then three sections, each gated by its
 * own Screen key-state query. Because the gates are independent, any mix of the three sections can
 * appear together. Each section whose key is not held adds a single white hint line instead. The
 * lines describe two tiers of a set effect and a closing note, and nothing in this class applies
 * those effects.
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

public class dead extends Item {
    /**
     * Builds one Properties chain with only two settings, the value 1 and Rarity.EPIC, so every
     * other property keeps Item's defaults.
     */
    public dead() {
        super(new Properties()
                .m_41487_(1)
                .m_41497_(Rarity.EPIC)

        );
    }


    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        // Calling super first places any lines the parent adds above this item's own.
        super.m_7373_(stack, level, tooltip, flags);
        // This line is added on every call, whatever keys are held, so it is always the first line
        // this class contributes.
        tooltip.add(Component.m_237115_("这是一个隐藏物品").m_130940_(ChatFormatting.DARK_GRAY));
        // When this query is true, ten lines are appended: a white heading, three gray accessory
        // names, a white effects heading and five gray effect lines. Otherwise only the white hint
        // in the else branch is added.
        if (Screen.m_96639_()) {
            tooltip.add(Component.m_237115_("你需要佩戴以下饰品：").m_130940_(ChatFormatting.WHITE));
            tooltip.add(Component.m_237115_("  禁忌之书-灵界").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  僵尸之眼").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  银制亡灵徽章").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("效果：").m_130940_(ChatFormatting.WHITE));
            tooltip.add(Component.m_237115_("  你将拥有3600点能量").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  在夜晚自动消耗1200点能量使你抵御一次致命伤害").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  在白天则消耗3600点能量").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  +10 在夜晚每秒能量恢复").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  重生后显示特殊名称").m_130940_(ChatFormatting.GRAY));
        } else tooltip.add(Component.m_237115_("按住ALT查看I级套装效果").m_130940_(ChatFormatting.WHITE));
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("你需要佩戴以下饰品：").m_130940_(ChatFormatting.WHITE));
            tooltip.add(Component.m_237115_("  禁忌之书-灵界").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  僵尸之眼").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  银制亡灵徽章").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  特级亡灵徽章").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("效果：").m_130940_(ChatFormatting.WHITE));
            tooltip.add(Component.m_237115_("  +100% 夜晚时的能量恢复").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  -10% 受到伤害").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("   重生后显示特殊名称").m_130940_(ChatFormatting.GRAY));
        } else tooltip.add(Component.m_237115_("按住SHIFT查看II级套装效果").m_130940_(ChatFormatting.WHITE));
        // The third gate adds one gray note or its hint. The three ifs run in sequence, so the
        // output order is always header, tier I, tier II, note.
        if (Screen.m_96637_()) {
            tooltip.add(Component.m_237115_("如果你是通过合成获得此物品，那么恭喜你：你吃大亏了!!!因为这个物品除了解释说明以外没有任何用处!").m_130940_(ChatFormatting.GRAY));
        } else tooltip.add(Component.m_237115_("按住CTRL查看 墨言 的留言").m_130940_(ChatFormatting.WHITE));
    }
}
