/*
 * Head curio whose only gameplay effect is widening the wearer's Curios inventory. While it is
 * worn, the head, belt and charm slot counts each go up by one, and it adds six gold translated
 * tooltip lines. Equip restrictions, rarity and stack size come from the shared base class.
 */
package com.torsavik.moonstonemod.Item.Moon.Mysteriou.Head;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.Item.Moon.Mysteriou.Mysterious;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;

public class Gazer extends Mysterious {
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        // A fresh map per call, so Curios receives exactly three modifiers each time it asks.
        Multimap<Attribute, AttributeModifier> modifiers = HashMultimap.create();
        // Each slot type gains 1 through ADDITION. With one head slot, for example, wearing this
        // makes two, and the extra slots depend on this item staying equipped.
        CuriosApi.addSlotModifier(modifiers, "head", uuid, 1, AttributeModifier.Operation.ADDITION);
        CuriosApi.addSlotModifier(modifiers, "belt", uuid, 1, AttributeModifier.Operation.ADDITION);
        // The extra charm slot can hold one of the charms that extend the same base class, such as
        // the slot-granting seed, which adds yet another charm slot.
        CuriosApi.addSlotModifier(modifiers, "charm", uuid, 1, AttributeModifier.Operation.ADDITION);
        return modifiers;
    }

    @Override
    public void appendHoverText(ItemStack stack, @Nullable Level level, List<Component> component, TooltipFlag tooltipFlag) {
        // Base tooltip content is added first, so these lines always follow it.
        super.appendHoverText(stack, level, component, tooltipFlag);
        component.add(Component.translatable("gazer.moonstone.tooltip.1").withStyle(ChatFormatting.GOLD));
        component.add(Component.translatable("gazer.moonstone.tooltip.2").withStyle(ChatFormatting.GOLD));
        component.add(Component.translatable("gazer.moonstone.tooltip.3").withStyle(ChatFormatting.GOLD));
        component.add(Component.translatable("gazer.moonstone.tooltip.4").withStyle(ChatFormatting.GOLD));
        component.add(Component.translatable("gazer.moonstone.tooltip.5").withStyle(ChatFormatting.GOLD));
        component.add(Component.translatable(""));
        component.add(Component.translatable("gazer.moonstone.tooltip.6").withStyle(ChatFormatting.GOLD));
    }

}
