/*
 * Defines a plain item with no behavior of its own; its Properties receive 64 and Rarity.EPIC.
 */
package com.torsavik.moonstonemod.items.P;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class puresoul extends Item {

    public puresoul(){
        super(new Properties()
                .m_41487_(64)
                .m_41497_(Rarity.EPIC)
        );
    }
}
