/*
 * Declares a plain item with no behavior of its own, built from properties 64 and Rarity.EPIC.
 */
package com.torsavik.moonstonemod.items.K.PP;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class slate extends Item {
    public slate() {
        super(new Properties().m_41487_(64).m_41497_(Rarity.EPIC));
    }

}
