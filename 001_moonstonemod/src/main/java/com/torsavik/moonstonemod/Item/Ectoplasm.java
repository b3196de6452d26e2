/*
 * Plain curio item with a custom aqua rarity, fire resistance and a stack size of one; it adds no
 * equip rule of its own, unlike most sibling items.
 */
package com.torsavik.moonstonemod.Item;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class Ectoplasm extends Item implements ICurioItem {
    public Ectoplasm() {
        super(
                new Properties().
                        rarity(Rarity.create("ectoplasm", ChatFormatting.AQUA))
                        .fireResistant()
                        .stacksTo(1)
        );
    }
}
