/*
 * Curios accessory item with rare rarity whose properties also receive 1 and 1000000000. Equipping
 * is refused when Handler.hasCurio returns true for the wearing player and this stack's item, and
 * the drop rule keeps it on death.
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

public class BookSkill extends Item implements ICurioItem
{
    public BookSkill() { super(new Properties().m_41487_(1).m_41503_(1000000000).m_41497_(Rarity.RARE)); }
    public boolean canEquip(SlotContext slotContext, ItemStack stack)
    {
        // Only players are checked, so any other entity may always equip it.
        if (slotContext.entity() instanceof Player player) if (Handler.hasCurio(player,stack.m_41720_())) return false;
        return true;
    }
    /**
     * ALWAYS_KEEP is returned whatever the damage source, looting level or recent-hit flag.
     */
    @NotNull @Override public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit, ItemStack stack) { return ICurio.DropRule.ALWAYS_KEEP; }
}
