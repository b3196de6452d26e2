/*
 * Defines a curio item with no event listeners. Its only effect is an attribute modifier that the
 * curio handler reports for the wearer's slot. initCapabilities creates that handler per stack,
 * also setting keep-on-death, an equip sound, equipping by use and zero fortune.
 */
package com.torsavik.moonstonemod.client.ItemItem;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;

import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class mask extends AAA {
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        // The anonymous ICurio captures the stack passed in, so each stack gets its own handler.
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                return DropRule.ALWAYS_KEEP;
            }

            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();
                // ADDITION adds a flat 2.0 to Attributes.f_22284_. For example, a base value of
                // 1.0 becomes 3.0 while the item is worn, before any multiplying modifiers from
                // elsewhere.
                atts.put(Attributes.f_22284_, new AttributeModifier(uuid, "moonstone:speed_bonus", 2.0D, AttributeModifier.Operation.ADDITION));
                return atts;
            }
            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {
                return new SoundInfo(SoundEvents.f_11676_, 1.0f, 1.0f);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                return true;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                return 0;
            }
        });
    }
}
