/*
 * Defines an item whose constructor hooks a tooltip handler onto the Forge event bus, so the
 * handler sees every item's tooltip. When a stack carries a the_moonstone key, the handler appends
 * a single line with one fragment for each of five further keys found on it.
 */
package com.torsavik.moonstonemod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public class Tooltip extends Item {
    public Tooltip() {
        super(new Properties()
                .m_41487_(1).m_41497_(Rarity.EPIC)
        );
        // This is registered per instance, so every constructed Tooltip adds the line once more.
        MinecraftForge.EVENT_BUS.addListener(this::TooltipTooltip);
    }

    private void TooltipTooltip(ItemTooltipEvent event) {
        List<Component> tagTooltips = new ArrayList<>();
        ItemStack itemStack = event.getItemStack();
        if (itemStack.m_41782_() && !itemStack.m_41619_()) {
            if (itemStack.m_41783_().m_128423_("the_moonstone") != null) {
                MutableComponent text = Component.m_237115_("饰品属性").m_130946_(":").m_130940_(ChatFormatting.GOLD);
                // Fragments follow the fixed key order eyestone, ahealthstone, healthstone,
                // powerstone, naturalgrass. Because ahealthstone and healthstone are checked
                // separately, one stack may show both.
                if (itemStack.m_41783_().m_128423_("eyestone") != null) {
                    text.m_130946_("\247"+"7 夜猫石 ");
                }
                if (itemStack.m_41783_().m_128423_("ahealthstone") != null) {
                    text.m_130946_("\247"+"7 地壳岩 ");
                }
                if (itemStack.m_41783_().m_128423_("healthstone") != null) {
                    text.m_130946_("\247"+"7 生命石 ");
                }
                if (itemStack.m_41783_().m_128423_("powerstone") != null) {
                    text.m_130946_("\247"+"7 强击石 ");
                }
                if (itemStack.m_41783_().m_128423_("naturalgrass") != null) {
                    text.m_130946_("\247"+"7 自然草 ");
                }
                // If the_moonstone is present but none of the five keys are, the line holds only
                // the header and colon.
                tagTooltips.add(text);
                event.getToolTip().addAll(tagTooltips);
            }
        }
    }
}
