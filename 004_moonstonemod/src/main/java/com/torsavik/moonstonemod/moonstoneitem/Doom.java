/*
 * Curios accessory item with a custom rarity named doom in aqua, which also implements IDoom.
 * Equipping is blocked when Handler.hasCurio returns true for the wearing player and this item.
 * Each equip writes a marker entry into the stack's data, and the item is kept on death.
 */
package com.torsavik.moonstonemod.moonstoneitem;

import com.torsavik.moonstonemod.Handler;

import net.minecraft.ChatFormatting;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class Doom extends Item implements ICurioItem, IDoom
{
    public Doom() { super(new Properties().m_41487_(1).m_41497_(Rarity.create("doom", ChatFormatting.AQUA))); }
    public boolean canEquip(SlotContext slotContext, ItemStack stack)
    {
        if (slotContext.entity() instanceof Player player) if (Handler.hasCurio(player,stack.m_41720_())) return false;
        return true;
    }
    /**
     * Every equip writes key "y" with value "y" into the compound returned by m_41784_, so any
     * stack that has been worn carries that entry.
     */
    @Override public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) { stack.m_41784_().m_128359_("y","y"); }
    @NotNull @Override public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit, ItemStack stack) { return ICurio.DropRule.ALWAYS_KEEP; }
}
