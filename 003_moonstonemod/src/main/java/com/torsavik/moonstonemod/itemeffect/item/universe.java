/*
 * Defines a single-stacking, epic-rarity item whose tooltip describes a one-tier accessory set and
 * has no other behaviour. After the parent's lines and a dark grey hidden-item note, ALT, SHIFT
 * and CTRL are each checked independently, and each adds either its section or a white hint line.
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

public class universe extends Item {
    public universe() {
        // The stack limit is 1 and the rarity is EPIC, as in the other set items.
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC));
    }

    /**
     * This is client-only, because the key-state calls below depend on the client screen class.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, worldIn, tooltip, flagIn);

        tooltip.add((Component.m_237115_("这是一个隐藏物品").m_130940_(ChatFormatting.DARK_GRAY)));

        // Holding ALT lists three pieces, then effects grouped under two dimension headings, which
        // adds 13 lines in all. These are descriptions only, and nothing here checks the
        // dimension.
        if(Screen.m_96639_()) {
            tooltip.add(Component.m_237115_("你需要佩戴以下饰品：").m_130940_(ChatFormatting.WHITE));

            //1级套装
            tooltip.add(Component.m_237115_("  月之石").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  终焉守卫").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  潜影贝贝壳").m_130940_(ChatFormatting.GRAY));

            tooltip.add(Component.m_237115_("效果：").m_130940_(ChatFormatting.WHITE));
            tooltip.add(Component.m_237115_(" 在末地：").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  +50% 攻击伤害").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  +75% 魔法伤害抗性").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  +100% 摔落伤害减免").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_(" 在主世界：").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  -50% 攻击伤害").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  +50% 魔法伤害抗性").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  +100% 摔落伤害").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  重生后显示特殊名称").m_130940_(ChatFormatting.GRAY));

        } else
            tooltip.add(Component.m_237115_("按住ALT查看I级套装效果").m_130940_(ChatFormatting.WHITE));


        // SHIFT shows only a grey placeholder reading "none", since no tier II set is listed for
        // this item, yet its hint line still offers to show one.
        if(Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("   无   ").m_130940_(ChatFormatting.GRAY));

        } else
            tooltip.add(Component.m_237115_("按住SHIFT查看II级套装效果").m_130940_(ChatFormatting.WHITE));

        // CTRL replaces its hint with the same note used by the other set items, stating that the
        // item does nothing beyond this text.
        if (Screen.m_96637_()) {
            tooltip.add(Component.m_237115_("如果你是通过合成获得此物品，那么恭喜你：你吃大亏了!!!因为这个物品除了解释说明以外没有任何用处!").m_130940_(ChatFormatting.GRAY));
        } else
            tooltip.add(Component.m_237115_("按住CTRL查看 晨风 的留言").m_130940_(ChatFormatting.WHITE));
    }

}
