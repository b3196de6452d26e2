/*
 * Item whose constructor subscribes a drop listener. When a dying entity's m_21023_ check is true
 * for the CURSE effect, the listener adds one DEMONICBLOOD stack at the entity's position to its
 * drops.
 */
package com.torsavik.moonstonemod.handler;

import com.torsavik.moonstonemod.effect.Effects;
import com.torsavik.moonstonemod.init.InIt;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public class event extends Item {
    public event() {
        super(new Properties().m_41487_(1));
        // Each constructed instance adds its own listener, so two instances would add two stacks
        // per death.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingDrops);
    }

                private void onLivingDrops(final LivingDropsEvent Event) {
                if (Event.getEntity().m_21023_(Effects.CURSE.get())) {
                    (Event.getDrops()).add(new ItemEntity(Event.getEntity().m_9236_(), Event.getEntity().m_20185_(),Event.getEntity().m_20186_(), Event.getEntity().m_20189_(), new ItemStack(InIt.DEMONICBLOOD.get())));
                }

    }




}
