/*
 * A plain EPIC item with m_41487_(8) and m_41486_ on its properties and no other code.
 */
package com.torsavik.moonstonemod.items.K;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class tooth extends Item {
    public tooth() {
        super(new Properties().m_41487_(8).m_41497_(Rarity.EPIC).m_41486_());
    }
}
