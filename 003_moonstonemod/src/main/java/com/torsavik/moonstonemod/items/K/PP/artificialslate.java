/*
 * A plain item with no behaviour of its own; only its Properties are set, including Rarity.EPIC.
 */
package com.torsavik.moonstonemod.items.K.PP;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class artificialslate extends Item {
    public artificialslate(){
        super(new Properties().m_41487_(64).m_41497_(Rarity.EPIC));
    }
}
