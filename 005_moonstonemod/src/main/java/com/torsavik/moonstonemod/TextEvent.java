/*
 * Defines an item whose constructor hooks a tooltip handler onto the Forge event bus; the handler
 * runs for every item tooltip, not only this item's. For a stack carrying a moonstone key, it
 * appends one line naming whichever of the creeper, blood and weight keys are present.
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

public class TextEvent extends Item {
    public TextEvent() {
        super(new Properties()
                .m_41487_(1).m_41497_(Rarity.EPIC)
        );
        // Each constructed instance adds its own listener, so two instances would append the line
        // twice.
        MinecraftForge.EVENT_BUS.addListener(this::Tooltip);
    }

    private void Tooltip(ItemTooltipEvent event) {
        List<Component> tagTooltips = new ArrayList<>();
        ItemStack itemStack = event.getItemStack();
        if (itemStack.m_41782_() && !itemStack.m_41619_()) {
            if (itemStack.m_41783_().m_128423_("moonstone") != null) {
                MutableComponent text = Component.m_237115_("属性").m_130946_(":").m_130940_(ChatFormatting.GOLD);
                // Fragments are appended in the fixed order creeper, blood, weight. With creeper
                // and weight present, the line gets the first and third fragments in that order;
                // with none, only the header is shown.
                if (itemStack.m_41783_().m_128423_("creeper") != null) {
                    text.m_130946_("\247"+"7 防爆 ");
                }
                if (itemStack.m_41783_().m_128423_("blood") != null) {
                    text.m_130946_("\247"+"7 吸血 ");
                }
                if (itemStack.m_41783_().m_128423_("weight") != null) {
                    text.m_130946_("\247"+"7 超重 ");
                }
                tagTooltips.add(text);
                event.getToolTip().addAll(tagTooltips);
            }
        }
    }
}
