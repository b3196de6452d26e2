/*
 * Lets an anvil add this DNA to a virus, bacteria or fungus item, and tags the result's tooltip.
 * Both listeners go on the Forge bus in the constructor. The anvil listener writes "speedcell_dna"
 * and increments the shared "dna" counter. The tooltip listener looks for that key. The class
 * handles only those two events; the condition it describes (saturation below 2, full health)
 * appears here only as tooltip text.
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

public class speedcell extends BBB {
    public speedcell() {
        MinecraftForge.EVENT_BUS.addListener(this::DNA_speedcell);
        MinecraftForge.EVENT_BUS.addListener(this::DNA_speedcell_text);
    }
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        // When Screen.m_96638_() is true, this item shows four red lines, not one. Three describe
        // the effect, then a blank line, then the last line. The last line says the effect does
        // nothing at full health.
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·在饱和度降低到2以下时").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("·立即消耗一点饥饿值").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("·这或许会在战斗中很有帮助").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·满血时无效").m_130940_(ChatFormatting.RED));
        } else {
            tooltip.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.DARK_RED));
        }
    }
    private void DNA_speedcell(AnvilUpdateEvent event) {
        ItemStack you=event.getRight();
        ItemStack zuo=event.getLeft().m_41777_();
        if(!zuo.m_41619_()){
            // The right slot must hold this item and the left a virus-type item. The left item's
            // "dna" count must also be below 2, which allows at most two edits per item in total.
            if(zuo.m_41784_().m_128451_("dna") < 2 && (zuo.m_150930_(InIt.virus.get()) || zuo.m_150930_(InIt.bacteria.get()) || zuo.m_150930_(InIt.fungus.get())) && you.m_150930_(InIt.speedcell.get())){
                event.setCost(10);
                event.setMaterialCost(10);
                event.setOutput(zuo);
                CompoundTag tag=new CompoundTag();
                zuo.m_41784_().m_128365_("speedcell_dna",tag);
                // The count is taken from the stored value after the marker is written, so a fresh
                // item ends at 1.
                zuo.m_41784_().m_128405_("dna",zuo.m_41784_().m_128451_("dna")+1);
            }
        }
    }
    private void DNA_speedcell_text(ItemTooltipEvent event){
        ItemStack stack=event.getItemStack();
        if(!stack.m_41619_() && stack.m_41782_()) {
            // Any stack with the key gets the red line, even a non-virus item.
            if (stack.m_41784_().m_128423_("speedcell_dna") != null) {
                event.getToolTip().add(Component.m_130674_("§c·急速代谢·"));
            }
        }
    }
}
