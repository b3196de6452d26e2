/*
 * Lets an anvil add this DNA to a virus, bacteria or fungus item, and labels marked stacks in
 * their tooltips. Both handlers are registered on the Forge bus when the item object is built. The
 * anvil handler writes "offcell_dna" and increments the shared "dna" counter. The tooltip handler
 * looks for that key. The class itself handles only these two events; the stated bonus appears
 * only as tooltip text.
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

public class offcell extends BBB {
    public offcell() {
        MinecraftForge.EVENT_BUS.addListener(this::DNA_offcell);
        MinecraftForge.EVENT_BUS.addListener(this::DNA_offcell_text);
    }
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·+15% 伤害，移速，防御").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_(""));
        } else {
            tooltip.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.DARK_RED));
        }
    }
    private void DNA_offcell(AnvilUpdateEvent event) {
        ItemStack you=event.getRight();
        ItemStack zuo=event.getLeft().m_41777_();
        if(!zuo.m_41619_()){
            // The left item must be one of the three virus-type items with a "dna" count under 2,
            // and the right item must be this one. For example, a fungus already at dna 1 still
            // qualifies and leaves at 2.
            if((zuo.m_41784_().m_128451_("dna") < 2 && (zuo.m_150930_(InIt.virus.get()) || zuo.m_150930_(InIt.bacteria.get()) || zuo.m_150930_(InIt.fungus.get()))) && you.m_150930_(InIt.offcell.get())){
                // Under Forge's anvil event, this costs 10 experience levels and takes 10 of the
                // right-hand DNA items.
                event.setCost(10);
                event.setMaterialCost(10);
                event.setOutput(zuo);
                CompoundTag tag=new CompoundTag();
                zuo.m_41784_().m_128365_("offcell_dna",tag);
                zuo.m_41784_().m_128405_("dna",zuo.m_41784_().m_128451_("dna")+1);
            }
        }
    }
    private void DNA_offcell_text(ItemTooltipEvent event){
        ItemStack stack=event.getItemStack();
        if(!stack.m_41619_() && stack.m_41782_()) {
            // Only the key's presence counts; the stored tag is always an empty CompoundTag.
            if (stack.m_41784_().m_128423_("offcell_dna") != null) {
                event.getToolTip().add(Component.m_130674_("§c·催化剂开关·"));
            }
        }
    }
}
