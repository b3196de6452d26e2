/*
 * Lets an anvil add this DNA to a virus, bacteria or fungus item, labels stacks that carry it, and
 * softens falls for wearers. The constructor registers three listeners on the Forge bus: anvil,
 * fall and tooltip. The anvil listener writes "skydna_dna" and raises the shared "dna" counter.
 * The fall listener reads neither; it checks the virus curio and virus.skydna_do, so its effect
 * depends on virus having added the player to that set.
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
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public class skydna extends BBB {
    public skydna() {
        MinecraftForge.EVENT_BUS.addListener(this::DNA_skydna);
        MinecraftForge.EVENT_BUS.addListener(this::DNA_skydna_do);
        MinecraftForge.EVENT_BUS.addListener(this::DNA_skydna_text);
    }
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·-50% 摔落伤害").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_(""));
        } else {
            tooltip.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.DARK_RED));
        }
    }
    private void DNA_skydna_do(LivingFallEvent event) {
        if(event.getEntity() instanceof Player player){
            // Like the other DNA handlers, this needs virus worn and the player's flag on virus.
            if(Handler.hasCurio(player,InIt.virus.get()) && virus.skydna_do.contains(player)){
                // Halves the fall damage multiplier, for example 1.0 to 0.5. If another listener
                // has already changed it, the halving applies to that value, so 0.8 becomes 0.4.
                event.setDamageMultiplier(event.getDamageMultiplier()/2f);
            }
        }
    }
    private void DNA_skydna(AnvilUpdateEvent event){
        ItemStack you=event.getRight();
        ItemStack zuo=event.getLeft().m_41777_();
        if(!zuo.m_41619_()){
            // Three conditions: the left item is a virus-type item, its "dna" count is below 2,
            // and the right item is this DNA. If any one fails, no output is set and the anvil
            // shows nothing from this handler.
            if(zuo.m_41784_().m_128451_("dna") < 2 && (zuo.m_150930_(InIt.virus.get()) || zuo.m_150930_(InIt.bacteria.get()) || zuo.m_150930_(InIt.fungus.get())) && you.m_150930_(InIt.skydna.get())){
                event.setCost(10);
                event.setMaterialCost(10);
                event.setOutput(zuo);
                CompoundTag tag=new CompoundTag();
                zuo.m_41784_().m_128365_("skydna_dna",tag);
                // This uses the count as it stands after the marker write, so a fresh item ends at
                // 1.
                zuo.m_41784_().m_128405_("dna",zuo.m_41784_().m_128451_("dna")+1);
            }
        }
    }
    private void DNA_skydna_text(ItemTooltipEvent event){
        ItemStack stack=event.getItemStack();
        if(!stack.m_41619_() && stack.m_41782_()) {
            // Only key presence matters, on any item.
            if (stack.m_41784_().m_128423_("skydna_dna") != null) {
                event.getToolTip().add(Component.m_130674_("§c·大气亲和性·"));
            }
        }
    }
}
