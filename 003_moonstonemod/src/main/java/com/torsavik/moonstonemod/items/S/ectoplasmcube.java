/*
 * Epic item stacking to 16 with no behaviour of its own and one extra property flag.
 */
package com.torsavik.moonstonemod.items.S;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class ectoplasmcube extends Item {
    public ectoplasmcube() {
        super(new Item.Properties()
                .m_41487_(16)
                .m_41497_(Rarity.EPIC)
                .m_41486_());
    }
}
