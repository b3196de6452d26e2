/*
 * Curio item with a custom green rarity, fire resistance and a stack size of one. Unlike most
 * siblings it needs no book item; canEquip only refuses a second copy.
 */
package com.torsavik.moonstonemod.Item;

import com.torsavik.moonstonemod.Curio;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class Mo extends Item implements ICurioItem {
    public Mo() {
        super(
                new Properties().
                        rarity(Rarity.create("mo", ChatFormatting.GREEN))
                        .fireResistant()
                        .stacksTo(1)
        );
    }

    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        // True when the entity already carries this item, which blocks the duplicate.
        if (Curio.has(slotContext.entity(), stack.getItem())) {
            return false;
        }
        else {
            return true;
        }
    }
}
