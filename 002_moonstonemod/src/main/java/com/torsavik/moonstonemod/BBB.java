package com.torsavik.moonstonemod;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Single-item stack with a custom red rarity.
 */
public class BBB extends Item {
    public BBB() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.create("sadasd", ChatFormatting.RED)));
    }
}
