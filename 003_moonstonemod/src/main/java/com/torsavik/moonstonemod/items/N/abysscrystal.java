/*
 * A plain item with no behaviour of its own. It stacks to 8 and carries epic rarity.
 */
package com.torsavik.moonstonemod.items.N;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class abysscrystal extends Item {
    public abysscrystal() {
        super(new Item.Properties().m_41487_(8).m_41497_(Rarity.EPIC));
    }

}
