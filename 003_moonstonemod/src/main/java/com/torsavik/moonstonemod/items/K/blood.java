/*
 * A plain EPIC-rarity item with m_41487_(32) on its properties and no other behaviour.
 */
package com.torsavik.moonstonemod.items.K;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class blood extends Item {
    public blood() {
        super(new Item.Properties().m_41487_(32).m_41497_(Rarity.EPIC));
    }
}
