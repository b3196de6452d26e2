/*
 * Shared base for the gold-rarity curio items. It fixes their item properties and gates equipping:
 * the wearer must already have the book curio and must not already wear another copy of the same
 * item.
 */
package com.torsavik.moonstonemod.Item.Moon.Mysteriou;

import com.torsavik.moonstonemod.Curio;
import com.torsavik.moonstonemod.INIT.init;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class Mysterious extends Item implements ICurioItem {

    public Mysterious() {
        // Every subclass is fire-resistant, cannot stack past 1, and shows its name in gold
        // through the "mysterious" rarity.
        super(new Properties().rarity(Rarity.create("mysterious", ChatFormatting.GOLD)).fireResistant().stacksTo(1));
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        // Without the book curio equipped on the same entity, nothing of this family can be worn.
        if (!Curio.has(slotContext.entity(), init.MysteriousBook.get()))
            return false;

        // Rejects a second copy of the exact same item type, while different subclasses can still
        // be worn together.
        return !Curio.has(slotContext.entity(), stack.getItem());
    }
}
