/*
 * Lets an anvil mark a virus, bacteria or fungus item with this DNA, and labels any stack that
 * carries the mark. The constructor puts both handlers on the Forge event bus. The anvil handler
 * writes an empty tag under "hhodna_dna" and raises the "dna" counter. The tooltip handler then
 * looks for that key. Every DNA item in this package shares the "dna" counter, so together they
 * cap how many edits one item can take.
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

public class hhodna extends BBB {
    public hhodna() {
        MinecraftForge.EVENT_BUS.addListener(this::DNA_hhodna);
        MinecraftForge.EVENT_BUS.addListener(this::DNA_hhodna_text);
    }
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        // When Screen.m_96638_() is true, the effect line sits between two blank lines; otherwise
        // only the dark-red prompt naming [SHIFT] is added.
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·+35% 游泳速度").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_(""));
        } else {
            tooltip.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.DARK_RED));
        }
    }
    private void DNA_hhodna(AnvilUpdateEvent event){
        ItemStack you=event.getRight();
        ItemStack zuo=event.getLeft().m_41777_();
        if(!zuo.m_41619_()){
            // The "dna" count must be below 2. Traced: 0 becomes 1, 1 becomes 2, and at 2 the test
            // fails and no anvil output is offered.
            if(zuo.m_41784_().m_128451_("dna") < 2 && (zuo.m_150930_(InIt.virus.get()) || zuo.m_150930_(InIt.bacteria.get()) || zuo.m_150930_(InIt.fungus.get())) && you.m_150930_(InIt.hhodna.get())){
                event.setCost(10);
                event.setMaterialCost(10);
                event.setOutput(zuo);
                CompoundTag tag=new CompoundTag();
                zuo.m_41784_().m_128365_("hhodna_dna",tag);
                zuo.m_41784_().m_128405_("dna",zuo.m_41784_().m_128451_("dna")+1);
            }
        }
    }
    private void DNA_hhodna_text(ItemTooltipEvent event){
        ItemStack stack=event.getItemStack();
        if(!stack.m_41619_() && stack.m_41782_()) {
            // There is no item-type check here, so the red label shows on any stack holding the
            // key, not only virus-type items.
            if (stack.m_41784_().m_128423_("hhodna_dna") != null) {
                event.getToolTip().add(Component.m_130674_("§c·碱性水解·"));
            }
        }
    }
}
