/*
 * Defines an item whose properties pass 1 to m_41487_ and set a custom rarity with dark red
 * formatting.
 */
package com.torsavik.moonstonemod;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Single-item stack, dark red custom rarity.
 */
public class DDD extends Item  {
    public DDD() {
        // Unlike AAA, no tab is passed here.
        super(new Properties().m_41487_(1).m_41497_(Rarity.create("sadasdad", ChatFormatting.DARK_RED)));
    }
}
