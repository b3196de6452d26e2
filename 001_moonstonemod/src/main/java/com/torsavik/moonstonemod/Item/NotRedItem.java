/*
 * Curio item with a dark red rarity registered under the name book, fire resistant and
 * unstackable; it overrides no equip logic, so whether it can be equipped is left to the
 * ICurioItem default.
 */
package com.torsavik.moonstonemod.Item;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class NotRedItem extends Item implements ICurioItem {
    public NotRedItem() {
        super(
                new Properties().
                        rarity(Rarity.create("book", ChatFormatting.DARK_RED))
                        .fireResistant()
                        .stacksTo(1)
        );
    }
}
