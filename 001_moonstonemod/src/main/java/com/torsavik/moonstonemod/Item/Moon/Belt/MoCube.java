/*
 * Defines a belt curio with fixed fortune and looting bonuses, one added belt slot while worn, and
 * four tooltip entries after those of its Mo superclass. Curios calls each override with the
 * wearer's slot context. The methods share no state, since each one returns a constant or builds a
 * new value.
 */
package com.torsavik.moonstonemod.Item.Moon.Belt;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.Item.Mo;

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

public class MoCube extends Mo {

    @Override
    public int getFortuneLevel(SlotContext slotContext, LootContext lootContext, ItemStack stack) {
        // Fixed at 1 for every slot and loot context.
        return 1;
    }

    @Override
    public int getLootingLevel(SlotContext slotContext, DamageSource source, LivingEntity target, int baseLooting, ItemStack stack) {
        // Returns 1 no matter the damage source, the target or the incoming baseLooting value.
        return 1;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        // A new map is built on each call, so nothing is shared between slots or stacks; the uuid
        // comes from Curios with this slot.
        Multimap<Attribute, AttributeModifier> modifiers = HashMultimap.create();
        // Grants one extra belt slot while equipped
        CuriosApi.addSlotModifier(modifiers, "belt", uuid, 1, AttributeModifier.Operation.ADDITION);
        return modifiers;
    }

    @Override
    public void appendHoverText(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        // The superclass's tooltip lines come first and these four follow.
        super.appendHoverText(pStack, pLevel, pTooltip, pFlag);

        // Both withStyle calls take effect, so this line is dark green and italic.
        pTooltip.add(Component.translatable("mocube.moonstone.tooltip.1").withStyle(ChatFormatting.DARK_GREEN).withStyle(ChatFormatting.ITALIC));
        pTooltip.add(Component.translatable(""));
        pTooltip.add(Component.translatable("mocube.moonstone.tooltip.2").withStyle(ChatFormatting.DARK_GREEN));
        pTooltip.add(Component.translatable("mocube.moonstone.tooltip.3").withStyle(ChatFormatting.DARK_GREEN));
    }
}
