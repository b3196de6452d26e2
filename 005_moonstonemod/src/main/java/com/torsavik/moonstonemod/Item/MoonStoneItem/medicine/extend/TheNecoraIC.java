/*
 * Declares an item whose behavior comes only from properties fixed in its constructor.
 */
package com.torsavik.moonstonemod.Item.MoonStoneItem.medicine.extend;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class TheNecoraIC extends Item {
    public TheNecoraIC(){
        // All three property values are constants, so every instance is configured identically.
        super(new Properties().m_41487_(1).m_41499_(7200).m_41497_(Rarity.create("asdasda", ChatFormatting.RED)));
    }
}
