/*
 * Declares two creative-mode tabs, labelled moonstone and dna, each using an item from InIt as its
 * icon.
 */
package com.torsavik.moonstonemod;

import com.torsavik.moonstonemod.Item.InIt;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class tab
{



    public static final CreativeModeTab CREATIVE_TAB = new CreativeModeTab("moonstone") {

        // Only delegates to the parent, so behaviour stays unchanged.
        @Override
        public boolean m_40789_() {
            return super.m_40789_();
        }

        @Override
        public ItemStack m_6976_() {
            // A new icon stack is built on each call from InIt.soulbook, so that entry must
            // resolve whenever this runs.
            return new ItemStack((ItemLike) InIt.soulbook.get());
        }
    };


    public static final CreativeModeTab DNA = new CreativeModeTab("dna") {

        @Override
        public boolean m_40789_() {
            return super.m_40789_();
        }

        @Override
        public ItemStack m_6976_() {
            return new ItemStack((ItemLike) InIt.virus.get());
        }
    };
}
