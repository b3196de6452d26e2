/*
 * Lets an anvil add this DNA to a virus, bacteria or fungus item, labels marked stacks, and may
 * give a player a point back when hurt. The constructor registers the anvil, tooltip and hurt
 * listeners on the Forge bus. The anvil listener stores "slowcell_dna" and raises the shared "dna"
 * counter. The hurt listener needs the virus curio worn and the player present in
 * virus.slowcell_do. The tooltip lines describe this as a 50% chance to restore hunger.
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
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public class slowcell extends BBB {
    public slowcell() {
        MinecraftForge.EVENT_BUS.addListener(this::DNA_slowcell);
        MinecraftForge.EVENT_BUS.addListener(this::DNA_slowcell_text);
        MinecraftForge.EVENT_BUS.addListener(this::DNA_slowcell_do);
    }
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·降低生命值时可能会回复饥饿值").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("·概率为50%").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_(""));
        } else {
            tooltip.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.DARK_RED));
        }
    }
    private void DNA_slowcell(AnvilUpdateEvent event){
        ItemStack you=event.getRight();
        ItemStack zuo=event.getLeft().m_41777_();
        if(!zuo.m_41619_()){
            // The count must stay under 2 across all DNA items. A virus already holding two edits
            // cannot take this one.
            if(zuo.m_41784_().m_128451_("dna") < 2 && (zuo.m_150930_(InIt.virus.get()) || zuo.m_150930_(InIt.bacteria.get()) || zuo.m_150930_(InIt.fungus.get())) && you.m_150930_(InIt.slowcell.get())){
                event.setCost(10);
                event.setMaterialCost(10);
                event.setOutput(zuo);
                CompoundTag tag=new CompoundTag();
                zuo.m_41784_().m_128365_("slowcell_dna",tag);
                // The new count is computed from the stored value after the marker write, so 1
                // becomes 2 and the next anvil check fails.
                zuo.m_41784_().m_128405_("dna",zuo.m_41784_().m_128451_("dna")+1);
            }
        }
    }
    private void DNA_slowcell_text(ItemTooltipEvent event){
        ItemStack stack=event.getItemStack();
        if(!stack.m_41619_() && stack.m_41782_()) {
            // The label is added for any stack with the key, whatever the item.
            if (stack.m_41784_().m_128423_("slowcell_dna") != null) {
                event.getToolTip().add(Component.m_130674_("§c·代谢紊乱·"));
            }
        }
    }
    private void DNA_slowcell_do(LivingHurtEvent event){
        if(event.getEntity() instanceof Player player){
            // random value in [1, 2]: 50% chance
            if(Handler.hasCurio(player,InIt.virus.get()) && virus.slowcell_do.contains(player) && Mth.m_216271_(RandomSource.m_216327_(),1,2)==1){
                // Writes back the current value read through m_38702_() plus one, for example 15
                // becomes 16. The code sets no upper bound here.
                player.m_36324_().m_38705_(player.m_36324_().m_38702_()+1);
            }
        }
    }
}
