/*
 * Defines a single-stacking, epic-rarity item whose only behaviour is its hover tooltip, which
 * describes a two-tier accessory set. After the parent's lines and a dark grey hidden-item note,
 * the tooltip runs three independent modifier-key checks. Each check adds either its section or a
 * white hint line: ALT gives tier I, SHIFT gives tier II and CTRL gives a closing note. With no
 * keys held, the method adds four lines.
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

public class ragerage extends Item {
    public ragerage() {
        // Stack size is capped at 1, and EPIC rarity colours the item name.
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC));
    }

    /**
     * The key checks use the client-side screen class, so this method must stay client-only.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, worldIn, tooltip, flagIn);

        // Each literal string serves as a translation key, and with no matching language entry the
        // text itself is displayed.
        tooltip.add((Component.m_237115_("这是一个隐藏物品").m_130940_(ChatFormatting.DARK_GRAY)));

        // This check is separate from the SHIFT and CTRL checks, so holding ALT and SHIFT lists
        // both tiers, each under its own header. For example, ALT alone adds 9 lines here; with
        // the note and two hints, that makes 12 added lines.
        if(Screen.m_96639_()) {
            tooltip.add(Component.m_237115_("你需要佩戴以下饰品：").m_130940_(ChatFormatting.WHITE));

            //1级套装
            tooltip.add(Component.m_237115_("  狂暴手套").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  狂暴戒指").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  狂暴头颈").m_130940_(ChatFormatting.GRAY));

            tooltip.add(Component.m_237115_("效果：").m_130940_(ChatFormatting.WHITE));
            tooltip.add(Component.m_237115_(" +50% 生命恢复速度").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_(" -10% 受到伤害").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_(" -50% 击退抗性").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  重生后显示特殊名称").m_130940_(ChatFormatting.GRAY));

        } else
            tooltip.add(Component.m_237115_("按住ALT查看I级套装效果").m_130940_(ChatFormatting.WHITE));


        if(Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("你需要佩戴以下饰品：").m_130940_(ChatFormatting.WHITE));

            //2级套装
            tooltip.add(Component.m_237115_("  狂暴手套").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  狂暴戒指").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  狂暴头颈").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  狂暴反应堆").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  狂暴统治者徽章").m_130940_(ChatFormatting.GRAY));

            tooltip.add(Component.m_237115_("效果：").m_130940_(ChatFormatting.WHITE));
            tooltip.add(Component.m_237115_("  +30% 额外生命恢复速度").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  +20% 额外受到伤害").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  +35% 暴击伤害").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  -30% 额外减少的击退抗性").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("  重生后显示特殊名称").m_130940_(ChatFormatting.GRAY));

        } else
            tooltip.add(Component.m_237115_("按住SHIFT查看II级套装效果").m_130940_(ChatFormatting.WHITE));

        // CTRL shows a message stating that the item has no use beyond this explanation, which
        // matches the class adding no other behaviour.
        if (Screen.m_96637_()) {
            tooltip.add(Component.m_237115_("如果你是通过合成获得此物品，那么恭喜你：你吃大亏了!!!因为这个物品除了解释说明以外没有任何用处!").m_130940_(ChatFormatting.GRAY));
        } else
            tooltip.add(Component.m_237115_("按住CTRL查看 晨风 的留言").m_130940_(ChatFormatting.WHITE));
    }

}
