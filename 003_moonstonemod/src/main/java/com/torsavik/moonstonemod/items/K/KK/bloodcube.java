/*
 * Declares a plain item built with 16 passed to m_41487_, EPIC rarity and m_41486_.
 */
package com.torsavik.moonstonemod.items.K.KK;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class bloodcube extends Item {
    public bloodcube(){
        super(new Properties().m_41487_(16).m_41497_(Rarity.EPIC).m_41486_());
    }
}
