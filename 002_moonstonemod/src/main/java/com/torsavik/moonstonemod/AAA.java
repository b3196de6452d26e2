/*
 * Defines an item whose properties use EPIC rarity and the shared tab.CREATIVE_TAB.
 */
package com.torsavik.moonstonemod;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class AAA extends Item {
    public AAA() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41491_(tab.CREATIVE_TAB));
    }
}
