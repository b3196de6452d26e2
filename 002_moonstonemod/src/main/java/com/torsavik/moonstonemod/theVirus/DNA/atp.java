/*
 * Adds the ATP graft item. Its anvil handler stamps an "atp_dna" marker and raises the "dna" count
 * on virus, bacteria or fungus items, and its tooltip handler adds a red line to any stack
 * carrying that marker. The constructor registers both handlers on the Forge event bus. Unlike
 * adddna, this class registers no handler that acts on the marker during play: it only marks items
 * and describes the slot bonus in the item's own tooltip.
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

public class atp extends BBB {
    public atp() {
        MinecraftForge.EVENT_BUS.addListener(this::DNA_atp);
        MinecraftForge.EVENT_BUS.addListener(this::DNA_atp_text);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        // The slot bonus line shows only while Screen.m_96638_() is true; otherwise the dark red
        // prompt takes its place.
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·+1" + " 饰品槽").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_(""));
        } else {
            tooltip.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.DARK_RED));
        }
    }

    // 锻造铁砧增加DNA
    private void DNA_atp(AnvilUpdateEvent event) {
        ItemStack you = event.getRight(); // 右边物品
        ItemStack zuo = event.getLeft().m_41777_(); // 左边物品
        if (!zuo.m_41619_()) {
            // The two-graft limit applies to virus, bacteria and fungus items alike.
            if (zuo.m_41784_().m_128451_("dna") < 2 && (zuo.m_150930_(InIt.virus.get()) || zuo.m_150930_(InIt.bacteria.get()) || zuo.m_150930_(InIt.fungus.get()))) {
                if (you.m_150930_(InIt.atp.get())) {
                    event.setCost(10);
                    event.setMaterialCost(10);
                    // Because the output is zuo itself, the marker and count written below end up
                    // on the result stack.
                    event.setOutput(zuo);
                    CompoundTag tag = new CompoundTag();
                    zuo.m_41784_().m_128365_("atp_dna", tag); // DNA标签
                    // With dna at 1 this writes 2, after which the check above turns away any
                    // further graft on this item.
                    zuo.m_41784_().m_128405_("dna", zuo.m_41784_().m_128451_("dna")+1);
                }
            }
        }
    }

    // DNA附加描述
    private void DNA_atp_text(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        // The stored compound is empty, so the presence of the key alone decides whether the line
        // is added.
        if (!stack.m_41619_() && stack.m_41782_() && stack.m_41784_().m_128423_("atp_dna") != null) {
            event.getToolTip().add(Component.m_130674_("§c·ATP高能量·"));
        }
    }
}
