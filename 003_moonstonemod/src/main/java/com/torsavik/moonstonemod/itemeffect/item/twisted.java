/*
 * Defines a single-stacking, epic-rarity item that does nothing except describe two accessory sets
 * in its hover tooltip. After the parent's lines and a dark grey hidden-item note, three
 * independent key checks run in a fixed order: ALT for the greed set, SHIFT for the war set and
 * CTRL for a closing note. Each check appends either its section or a white hint line, so with no
 * keys held exactly four lines are added.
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

public class twisted extends Item {
    public twisted() {
        // This is the same setup as the other set items: a stack limit of 1 and EPIC rarity.
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC));
    }

    /**
     * This must not run on a dedicated server, because the key-state checks depend on the client
     * screen class.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // Calling the parent first keeps the default lines above the set description.
        super.m_7373_(stack, worldIn, tooltip, flagIn);

        tooltip.add((Component.m_237115_("这是一个隐藏物品").m_130940_(ChatFormatting.DARK_GRAY)));

        // Holding ALT lists 4 pieces and 3 effect lines under two white headers, 9 lines in total,
        // and these replace the single ALT hint.
        if(Screen.m_96639_()) {
            tooltip.add(Component.m_237115_("你需要佩戴以下饰品：").m_130940_(ChatFormatting.WHITE));

            //贪婪套装
            tooltip.add(Component.m_237115_("  扭曲头颈").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  扭曲岩").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  扭曲徽章").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  大贪婪水晶").m_130940_(ChatFormatting.GRAY));

            tooltip.add(Component.m_237115_("效果：").m_130940_(ChatFormatting.WHITE));
            tooltip.add(Component.m_237115_(" +50% 挖掘速度").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  强化大贪婪水晶").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  重生后显示特殊名称").m_130940_(ChatFormatting.GRAY));

        } else
            tooltip.add(Component.m_237115_("按住ALT查看贪婪套装效果").m_130940_(ChatFormatting.WHITE));


        // This block is independent of ALT, so holding both keys prints both sets, and the shared
        // header text appears twice.
        if(Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("你需要佩戴以下饰品：").m_130940_(ChatFormatting.WHITE));

            //战争套装
            tooltip.add(Component.m_237115_("  扭曲头颈").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  扭曲蝙蝠").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  扭曲魔戒").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  扭曲枷锁").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  大战争水晶").m_130940_(ChatFormatting.GRAY));

            tooltip.add(Component.m_237115_("效果：").m_130940_(ChatFormatting.WHITE));
            // The per-dimension bonuses are only text; this class reads no dimension and the world
            // argument is passed only to the parent.
            tooltip.add(Component.m_237115_(" 在地狱时：").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("   +50% 暴击伤害").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_(" 在主世界时：").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("   -90% 暴击伤害").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_(" +20% 攻击伤害").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_(" +24格 怪物激怒范围").m_130940_(ChatFormatting.GRAY));

        } else
            tooltip.add(Component.m_237115_("按住SHIFT查看战争套装效果").m_130940_(ChatFormatting.WHITE));

        // Holding CTRL swaps its hint for a grey note saying the item has no use beyond this
        // description.
        if (Screen.m_96637_()) {
            tooltip.add(Component.m_237115_("如果你是通过合成获得此物品，那么恭喜你：你吃大亏了!!!因为这个物品除了解释说明以外没有任何用处!").m_130940_(ChatFormatting.GRAY));
        } else
            tooltip.add(Component.m_237115_("按住CTRL查看 晨风 的留言").m_130940_(ChatFormatting.WHITE));
    }

}
