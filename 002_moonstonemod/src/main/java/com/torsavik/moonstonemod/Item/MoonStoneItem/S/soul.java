/*
 * Declares a plain item with no overridden behaviour, configured with 64, COMMON rarity and the
 * CREATIVE_TAB held by tab.
 */
package com.torsavik.moonstonemod.Item.MoonStoneItem.S;

import com.torsavik.moonstonemod.tab;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class soul extends Item {

    public soul() {
        super(new Item.Properties()
                .m_41487_(64)
                .m_41497_(Rarity.COMMON)
                .m_41491_(tab.CREATIVE_TAB));
    }
}
