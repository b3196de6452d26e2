/*
 * Defines a plain EPIC-rarity item; unlike the cube and prism, its Properties set no creative tab.
 */
package com.torsavik.moonstonemod.Item.MoonStoneItem.E;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class ectoplasmslate extends Item {
    public ectoplasmslate() {
        super(new Properties()
                .m_41487_(64)
                .m_41497_(Rarity.EPIC)
        );
    }

}
