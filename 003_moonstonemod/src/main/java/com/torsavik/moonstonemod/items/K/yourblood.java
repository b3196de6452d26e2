/*
 * A plain EPIC item with m_41487_(16) and m_41486_ on its properties and no other code.
 */
package com.torsavik.moonstonemod.items.K;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class yourblood extends Item {
    public yourblood() {
        super(new Item.Properties().m_41487_(16).m_41497_(Rarity.EPIC).m_41486_());
    }
}
