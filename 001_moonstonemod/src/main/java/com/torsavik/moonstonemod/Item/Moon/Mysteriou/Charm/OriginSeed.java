/*
 * Charm that, while worn, grants one extra charm slot and reports looting and fortune levels of 1
 * to Curios. Each hook is independent and returns a fresh value per call, so the item keeps no
 * state. Equip rules and item properties come from the shared base class.
 */
package com.torsavik.moonstonemod.Item.Moon.Mysteriou.Charm;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.Item.Moon.Mysteriou.Mysterious;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;

public class OriginSeed extends Mysterious {

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        // A new multimap is built on every call, so modifiers from earlier calls never accumulate.
        Multimap<Attribute, AttributeModifier> modifiers = HashMultimap.create();
        // Adds 1 to the number of "charm" slots using ADDITION, keyed by the uuid Curios passes in
        // for this slot.
        CuriosApi.addSlotModifier(modifiers, "charm", uuid, 1, AttributeModifier.Operation.ADDITION);
        return modifiers;
    }

    @Override
    public int getLootingLevel(SlotContext slotContext, DamageSource source, LivingEntity target, int baseLooting, ItemStack stack) {
        // Always returns a constant 1, whatever baseLooting, damage source or target is given.
        return 1;
    }

    @Override
    public int getFortuneLevel(SlotContext slotContext, LootContext lootContext, ItemStack stack) {
        // Always returns a constant 1, whatever loot context is given.
        return 1;
    }

    @Override
    public void appendHoverText(ItemStack stack, @Nullable Level level, List<Component> component, TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, level, component, tooltipFlag);
        // Lines start at tooltip key 2, and the base class's hover text comes first.
        component.add(Component.translatable("originseed.moonstone.tooltip.2").withStyle(ChatFormatting.GOLD));
        component.add(Component.translatable("originseed.moonstone.tooltip.3").withStyle(ChatFormatting.GOLD));
    }

}
