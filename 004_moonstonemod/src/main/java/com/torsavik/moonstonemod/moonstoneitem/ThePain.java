/*
 * Curios accessory item with a custom rarity named ThePain in light purple. Equipping is refused
 * when Handler.hasCurio returns true for the wearing player and this item. Each equip writes a
 * marker into the stack's data, and the drop rule keeps it on death.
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

public class ThePain extends Item implements ICurioItem
{
    public ThePain()
    {
        super(new Properties().m_41487_(1).m_41497_(Rarity.create("ThePain", ChatFormatting.LIGHT_PURPLE)));
    }
    public boolean canEquip(SlotContext slotContext, ItemStack stack)
    {
        // Only players are checked, so other entities may always equip it.
        if (slotContext.entity() instanceof Player player) if (Handler.hasCurio(player,stack.m_41720_())) return false;
        return true;
    }
    /**
     * Key and value are both the string "y", written on every equip to the compound that m_41784_
     * returns.
     */
    @Override public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) { stack.m_41784_().m_128359_("y","y"); }
    @NotNull @Override public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit, ItemStack stack) { return ICurio.DropRule.ALWAYS_KEEP; }
}
