/*
 * Lets an anvil mark a virus or bacteria item with this DNA, and gives a wearer a damage cut. On
 * construction, three handlers join the Forge bus: the anvil recipe, the tooltip label and the
 * hurt handler. The anvil side stores "imitatedna_dna" and raises the shared "dna" counter. The
 * tooltip side shows a label when that key is present. The hurt handler works only from state held
 * by virus (its curio and its imitatedna_do set), so it takes effect only once virus has put the
 * player in that set.
 */
package com.torsavik.moonstonemod.theVirus.DNA;

import com.torsavik.moonstonemod.BBB;
import com.torsavik.moonstonemod.Handler;
import com.torsavik.moonstonemod.init.InIt;
import com.torsavik.moonstonemod.theVirus.virus;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public class imitatedna extends BBB {
    public imitatedna() {
        MinecraftForge.EVENT_BUS.addListener(this::DNA_imitatedna);
        MinecraftForge.EVENT_BUS.addListener(this::DNA_imitatedna_text);
        MinecraftForge.EVENT_BUS.addListener(this::DNA_imitatedna_do);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·+10% 伤害抗性").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_(""));
        } else {
            tooltip.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.DARK_RED));
        }
    }
    private void DNA_imitatedna_do(LivingHurtEvent event){
        if(event.getEntity() instanceof Player player){
            // This checks for the virus curio and the player's flag on virus, not this item or the
            // stack's marker tag.
            if(Handler.hasCurio(player,InIt.virus.get()) && virus.imitatedna_do.contains(player)){
                // Scales incoming damage by 0.9, so a 10-point hit becomes 9. Other listeners that
                // change the amount are applied in event-bus order.
                event.setAmount(event.getAmount()*0.9f);
            }
        }
    }
    private void DNA_imitatedna(AnvilUpdateEvent event){
        ItemStack you=event.getRight();
        ItemStack zuo=event.getLeft().m_41777_();
        if(!zuo.m_41619_()){
            // Unlike most DNA items in this package, fungus is not accepted on the left here, only
            // virus and bacteria, and still only while "dna" is below 2.
            if((zuo.m_41784_().m_128451_("dna") < 2 && (zuo.m_150930_(InIt.virus.get()) || zuo.m_150930_(InIt.bacteria.get()))) && you.m_150930_(InIt.imitatedna.get())){
                event.setCost(10);
                event.setMaterialCost(10);
                event.setOutput(zuo);
                CompoundTag tag=new CompoundTag();
                // Applying this DNA again rewrites the same key but still raises the count, so two
                // applications use up both slots.
                zuo.m_41784_().m_128365_("imitatedna_dna",tag);
                zuo.m_41784_().m_128405_("dna",zuo.m_41784_().m_128451_("dna")+1);
            }
        }
    }
    private void DNA_imitatedna_text(ItemTooltipEvent event){
        ItemStack stack=event.getItemStack();
        if(!stack.m_41619_() && stack.m_41782_()) {
            if (stack.m_41784_().m_128423_("imitatedna_dna") != null) {
                // Any stack carrying the key gets the label, whatever its item.
                event.getToolTip().add(Component.m_130674_("§c·模拟遗传基因·"));
            }
        }
    }
}
