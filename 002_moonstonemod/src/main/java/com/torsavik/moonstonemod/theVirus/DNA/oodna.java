/*
 * Lets an anvil add this DNA to a virus, bacteria or fungus item, and shows a red marker on tagged
 * stacks. The constructor registers the anvil and tooltip handlers on the Forge bus. The anvil
 * step writes "oodna_dna" and adds one to the shared "dna" counter. The tooltip step adds a line
 * whenever that key is found.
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

public class oodna extends BBB {
    public oodna() {
        MinecraftForge.EVENT_BUS.addListener(this::DNA_oodna);
        MinecraftForge.EVENT_BUS.addListener(this::DNA_oodna_text);
    }
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·+20% 移速").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_(""));
        } else {
            tooltip.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.DARK_RED));
        }
    }
    private void DNA_oodna(AnvilUpdateEvent event){
        ItemStack you=event.getRight();
        ItemStack zuo=event.getLeft().m_41777_();
        if(!zuo.m_41619_()){
            // The limit of 2 is shared with the other DNA items. An item carrying two different
            // DNAs, or this one twice, is refused.
            if(zuo.m_41784_().m_128451_("dna") < 2 && (zuo.m_150930_(InIt.virus.get()) || zuo.m_150930_(InIt.bacteria.get()) || zuo.m_150930_(InIt.fungus.get())) && you.m_150930_(InIt.oodna.get())){
                event.setCost(10);
                event.setMaterialCost(10);
                event.setOutput(zuo);
                CompoundTag tag=new CompoundTag();
                zuo.m_41784_().m_128365_("oodna_dna",tag);
                // The count is read again after the marker is written, so it becomes the old value
                // plus one. A missing count is read as 0 here, since the fresh-item case passes
                // the `< 2` test above.
                zuo.m_41784_().m_128405_("dna",zuo.m_41784_().m_128451_("dna")+1);
            }
        }
    }
    private void DNA_oodna_text(ItemTooltipEvent event){
        ItemStack stack=event.getItemStack();
        if(!stack.m_41619_() && stack.m_41782_()) {
            // The marker does not depend on the item type, so any stack with the key gets it.
            if (stack.m_41784_().m_128423_("oodna_dna") != null) {
                event.getToolTip().add(Component.m_130674_("§c·碱性氧化·"));
            }
        }
    }
}
