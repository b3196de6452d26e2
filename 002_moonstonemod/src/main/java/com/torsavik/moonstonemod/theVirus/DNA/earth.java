/*
 * Adds the earth graft item. Its anvil handler stamps an "earth_dna" marker and raises the "dna"
 * count on virus, bacteria or fungus items, and its tooltip handler adds a red line to any stack
 * carrying that marker. Both listeners are registered on the Forge event bus in the constructor.
 * This class registers no handler that reads the marker during play: it marks items and describes
 * a knockback resistance bonus in the item's own tooltip.
 */
package com.torsavik.moonstonemod.theVirus.DNA;

import com.torsavik.moonstonemod.BBB;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public class earth extends BBB {
    public earth() {
        MinecraftForge.EVENT_BUS.addListener(this::DNA_earth);
        MinecraftForge.EVENT_BUS.addListener(this::DNA_earth_text);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        // The biome condition and the 55 percent figure show only while Screen.m_96638_() is true;
        // otherwise the prompt line is shown.
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·当你所处生物群系为 陆地/地下 时").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("··+55% 击退抗性").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_(""));
        } else {
            tooltip.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.DARK_RED));
        }
    }

    // 锻造铁砧增加DNA
    private void DNA_earth(AnvilUpdateEvent event) {
        ItemStack you = event.getRight(); // 右边物品
        ItemStack zuo = event.getLeft().m_41777_(); // 左边物品
        if (!zuo.m_41619_()) {
            // Virus, bacteria and fungus items stop accepting grafts once "dna" reaches 2.
            if (zuo.m_41784_().m_128451_("dna") < 2 && (zuo.m_150930_(InIt.virus.get()) || zuo.m_150930_(InIt.bacteria.get()) || zuo.m_150930_(InIt.fungus.get()))) {
                if (you.m_150930_(InIt.earth.get())) {
                    event.setCost(10);
                    event.setMaterialCost(10);
                    // Setting zuo as the output before writing to it means the marker and the new
                    // count end up on the result stack.
                    event.setOutput(zuo);
                    CompoundTag tag = new CompoundTag();
                    zuo.m_41784_().m_128365_("earth_dna", tag); // DNA标签
                    // The count is shared with every graft here, so an item at dna 1 from any
                    // other graft reaches 2 with earth and then accepts no more grafts.
                    zuo.m_41784_().m_128405_("dna", zuo.m_41784_().m_128451_("dna")+1);
                }
            }
        }
    }

    // DNA附加描述
    private void DNA_earth_text(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        // The presence of the key alone decides whether the line is added, since the stored
        // compound is empty.
        if (!stack.m_41619_() && stack.m_41782_() && stack.m_41784_().m_128423_("earth_dna") != null) {
            event.getToolTip().add(Component.m_130674_("§c·陆地亲和性·"));
        }
    }

}
