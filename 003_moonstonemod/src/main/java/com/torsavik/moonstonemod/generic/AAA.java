/*
 * Base Item built with m_41487_(1) and epic rarity, for subclasses to share.
 */
package com.torsavik.moonstonemod.generic;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class AAA extends Item {
    public AAA() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC));
    }
}
