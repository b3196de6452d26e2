/*
 * Defines an item whose tooltip, with Shift held, lists a +45% swim speed bonus while the holder
 * is in an ocean biome. The item also works as the right-hand anvil input that stamps a
 * "water_dna" marker onto virus, bacteria or fungus items. The constructor registers two Forge
 * listeners: one builds that anvil result, the other adds an ocean-affinity line to the tooltip of
 * any stack carrying the marker.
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

public class water extends BBB {
    public water(){
        MinecraftForge.EVENT_BUS.addListener(this::DNA_water);
        MinecraftForge.EVENT_BUS.addListener(this::DNA_water_text);
    }
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        // Full details appear only when this Screen check passes; otherwise a single hint asks the
        // player to press Shift.
        if(Screen.m_96638_()){
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·当你所处生物群系为 海洋 时").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("··+45% 游泳速度").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_(""));
        }
        else{
            tooltip.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.DARK_RED));
        }
    }
    private void DNA_water(AnvilUpdateEvent event){
        ItemStack you = event.getRight();
        ItemStack zuo = event.getLeft().m_41777_();
        // The "dna" counter caps upgrades at two: a stack whose count is 1 still matches and
        // leaves with 2, after which this handler no longer matches it.
        if (!zuo.m_41619_() && zuo.m_41784_().m_128451_("dna")<2&&(zuo.m_150930_(InIt.virus.get())||zuo.m_150930_(InIt.bacteria.get())||
                zuo.m_150930_(InIt.fungus.get()))&& you.m_150930_(InIt.water.get())){
            event.setCost(10);
            // Ten of the water items are consumed from the right slot per craft.
            event.setMaterialCost(10);
            // The output is set before the tags are written, but it is the same stack object, so
            // the marker and the raised count still show in the result.
            event.setOutput(zuo);
            CompoundTag tag = new CompoundTag();
            // The empty compound is only a presence flag; the tooltip handler checks for the key,
            // never its contents.
            zuo.m_41784_().m_128365_("water_dna", tag);
            zuo.m_41784_().m_128405_("dna", zuo.m_41784_().m_128451_("dna") + 1);
        }
    }
    private void DNA_water_text(ItemTooltipEvent event){
        ItemStack stack = event.getItemStack();
        if (!stack.m_41619_()) {
            if (stack.m_41782_()) {
                if (stack.m_41784_().m_128423_("water_dna") != null) {
                    event.getToolTip().add(Component.m_130674_("§c·海洋亲和性·"));
                }
            }
        }
    }
}
