/*
 * Curio item with a custom dark red rarity, fire resistance and a stack size of one. canEquip
 * allows equipping only while the entity already has the init.DNABook item and has no Abyss yet,
 * so one copy at most can be worn.
 */
package com.torsavik.moonstonemod.Item;

import com.torsavik.moonstonemod.Curio;
import com.torsavik.moonstonemod.INIT.init;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class Abyss extends Item implements ICurioItem {
    public Abyss() {
        super(
                new Properties().
                        rarity(Rarity.create("abyss", ChatFormatting.DARK_RED))
                        .fireResistant()
                        .stacksTo(1)
        );
    }

    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        if (!Curio.has(slotContext.entity(), init.DNABook.get())) {
            return false;
        }
        // stack.getItem() is this same item, so a second Abyss is refused even when the book is
        // present.
        if (Curio.has(slotContext.entity(), stack.getItem())) {
            return false;
        }
        else {
            return true;
        }
    }
}
