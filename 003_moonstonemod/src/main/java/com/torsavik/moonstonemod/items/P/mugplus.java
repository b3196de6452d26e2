/*
 * Defines an epic item that works as a Curios accessory. initCapabilities builds an anonymous
 * ICurio bound to the stack it is created for and hands it to CurioItemCapability.createProvider.
 * Curios then asks that curio for attribute modifiers, equip rules, the drop rule and the equip
 * sound while the stack sits in a curio slot. Its only gameplay effect is one attribute modifier,
 * and the tooltip override adds a gold line.
 */
package com.torsavik.moonstonemod.items.P;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.CurioItemCapability;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class mugplus extends Item {

    public mugplus(){
        super(new Properties()
                .m_41487_(1)
                .m_41497_(Rarity.EPIC)
        );
    }

    /**
     * The anonymous ICurio captures the stack parameter, so getStack returns the very stack this
     * capability is attached to.
     */
    @org.jetbrains.annotations.Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @org.jetbrains.annotations.Nullable CompoundTag nbt) {
        ICurio curio =new ICurio() {

            @Override
            public ItemStack getStack() {
                return stack;
            }

            // Builds a fresh multimap on every call, holding one modifier under
            // Attributes.f_22276_ with amount 0.5 and MULTIPLY_TOTAL. That operation scales the
            // final value by 1 + 0.5, so a total of 20 becomes 30. The modifier takes the uuid
            // Curios passes in rather than a fixed one, so its id follows the slot it is reported
            // for.
            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                slotContext.entity();
                Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();

                atts.put(Attributes.f_22276_, new AttributeModifier(uuid, "moonstone:speed_bonus", 0.5, AttributeModifier.Operation.MULTIPLY_TOTAL));

                return atts;
            }

            // Returning true lets the player equip the item into a curio slot by using it.
            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                return true;
            }

            // Returning 0 means the curio adds no fortune bonus to loot.
            @Override
            public int getFortuneLevel(SlotContext slotContext, @org.jetbrains.annotations.Nullable LootContext lootContext) {
                return 0;
            }

            // ALWAYS_KEEP keeps the item in its curio slot when the wearer dies, whatever the
            // damage source or looting level.
            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                return DropRule.ALWAYS_KEEP;
            }
            // The equip sound is SoundEvents.f_11676_ at volume 1 and pitch 1.
            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {
                return new SoundInfo(SoundEvents.f_11676_,1,1);
            }
        };
        return CurioItemCapability.createProvider(curio);
    }

    /**
     * Client-only tooltip. The super call runs first, then one gold line is appended.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        tooltip.add(Component.m_237115_("-增加你的生命值").m_130940_(ChatFormatting.GOLD));
    }
}
