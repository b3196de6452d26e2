/*
 * Declares a plain item with no behaviour of its own, configured with 64 and COMMON rarity.
 */
package com.torsavik.moonstonemod.Item.MoonStoneItem.S;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SSS extends Item {

    public SSS() {
        super(new Item.Properties()
                .m_41487_(64)
                .m_41497_(Rarity.COMMON));
    }
}
