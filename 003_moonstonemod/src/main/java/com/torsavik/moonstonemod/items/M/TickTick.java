/*
 * Marks a player's stacks of five mod items with a "the_moonstone" entry on every tick. A
 * living-tick listener registered in the constructor fires for every living entity. For players
 * only, it walks the f_35974_ list from m_150109_. Each stack that matches MBlock, Msnailshell,
 * Mbottle, Morb or Mquiver gets a new empty CompoundTag passed under that key to m_41700_.
 */
package com.torsavik.moonstonemod.items.M;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public class TickTick extends AAA {
    public TickTick() {
        MinecraftForge.EVENT_BUS.addListener(this::onLivingTick);
    }
    private void onLivingTick( LivingEvent.LivingTickEvent event ) {
        // Non-players return here, so items held by mobs are never stamped.
        if(event.getEntity() != null && event.getEntity() instanceof Player player){
            List<ItemStack> list = player.m_150109_().f_35974_;
            for (ItemStack stack : list) {
                // The five checks are separate ifs that run again on every tick, and each match
                // builds a new CompoundTag rather than reusing one.
                if(stack.m_150930_(InIt.MBlock.get())){
                    CompoundTag compoundTag = new CompoundTag();
                    stack.m_41700_("the_moonstone",compoundTag);
                }
                if(stack.m_150930_(InIt.Msnailshell.get())){
                    CompoundTag compoundTag = new CompoundTag();
                    stack.m_41700_("the_moonstone",compoundTag);
                }
                if(stack.m_150930_(InIt.Mbottle.get())){
                    CompoundTag compoundTag = new CompoundTag();
                    stack.m_41700_("the_moonstone",compoundTag);
                }
                if(stack.m_150930_(InIt.Morb.get())){
                    CompoundTag compoundTag = new CompoundTag();
                    stack.m_41700_("the_moonstone",compoundTag);
                }
                if(stack.m_150930_(InIt.Mquiver.get())){
                    CompoundTag compoundTag = new CompoundTag();
                    stack.m_41700_("the_moonstone",compoundTag);
                }
            }
        }
    }
}
