/*
 * Curios accessory item with uncommon rarity. It can't be equipped when Handler.hasCurio returns
 * true for the wearing player and the stack's item, and the drop rule keeps it on death.
 */
package com.torsavik.moonstonemod.moonstoneitem;

import com.torsavik.moonstonemod.Handler;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class CommonItem extends Item implements ICurioItem
{
    public CommonItem() { super(new Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)); }
    public boolean canEquip(SlotContext slotContext, ItemStack stack)
    {
        // The check runs only for players, so any other entity may always equip it.
        if (slotContext.entity() instanceof Player player) if (Handler.hasCurio(player,stack.m_41720_())) return false;
        return true;
    }
    /**
     * ALWAYS_KEEP is returned regardless of the damage source, looting level and recent-hit flag.
     */
    @NotNull @Override public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit, ItemStack stack) { return ICurio.DropRule.ALWAYS_KEEP; }
}
