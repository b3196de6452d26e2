package com.torsavik.moonstonemod;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Single-item stack with a custom dark red rarity.
 */
public class CCC extends Item  {
    public CCC() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.create("asd", ChatFormatting.DARK_RED)));
    }
}
