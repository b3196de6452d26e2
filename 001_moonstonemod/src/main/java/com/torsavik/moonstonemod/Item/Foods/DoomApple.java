package com.torsavik.moonstonemod.Item.Foods;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * A red item of its own, outside the curio families: the tooltip border and the blood particles
 * around dropped items list it beside them.
 */
public class DoomApple extends Item {
    /**
     * Rarity.create registers a new rarity named devil in dark red, and fire resistance keeps the
     * dropped item from burning in fire or lava.
     */
    public DoomApple() {
        super(new Properties().rarity(Rarity.create("devil", ChatFormatting.DARK_RED)).fireResistant());
    }
}
