/*
 * Curio item with a custom gold rarity, fire resistance and a stack size of one. canEquip allows
 * equipping only while the entity already has the init.MysteriousBook item and does not yet have a
 * God item, so one copy at most is worn.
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

public class God extends Item implements ICurioItem {
    public God() {
        super(
                new Properties().
                        rarity(Rarity.create("god", ChatFormatting.GOLD))
                        .fireResistant()
                        .stacksTo(1)
        );
    }

    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        if (!Curio.has(slotContext.entity(), init.MysteriousBook.get())) {
            return false;
        }
        // stack.getItem() is this same item, so this refuses a duplicate.
        if (Curio.has(slotContext.entity(), stack.getItem())) {
            return false;
        }
        else {
            return true;
        }
    }
}
