package com.torsavik.moonstonemod.Item;

import com.torsavik.moonstonemod.Curio;
import com.torsavik.moonstonemod.INIT.init;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Curio item with a custom dark red rarity named devil, fire resistance and a stack size of one.
 * canEquip allows equipping only while the entity already has the init.DNABook item and lacks this
 * item, keeping one copy at most.
 */
public class RED extends Item implements ICurioItem {
    public RED() {
        super(
                new Properties().
                        rarity(Rarity.create("devil", ChatFormatting.DARK_RED))
                        .fireResistant()
                        .stacksTo(1)
        );
    }

    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        if (!Curio.has(slotContext.entity(), init.DNABook.get())) {
            return false;
        }
        // Reached only after the book check passes; refuses a second copy.
        if (Curio.has(slotContext.entity(), stack.getItem())) {
            return false;
        }
        else {
            return true;
        }
    }
}
