/*
 * Defines an item whose constructor gives Item fixed properties, including a custom rarity
 * formatted in red.
 */
package com.torsavik.moonstonemod.Item.medicine;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class TheNecoraIC extends Item {
    public TheNecoraIC() {
        super( new Properties().m_41487_( 1 ).m_41499_( 7200 ).m_41497_(Rarity.create("asdasda", ChatFormatting.RED)) );
    }
}
