/*
 * Declares a plain item with no behaviour of its own, configured with 64 and COMMON rarity.
 */
package com.torsavik.moonstonemod.Item.MoonStoneItem.T;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class TTT extends Item {

    public TTT() {
        super(new Item.Properties()
                .m_41487_(64)
                .m_41497_(Rarity.COMMON));
    }
}
