/*
 * Curio item, extending AAA, that lowers the gravity acting on its wearer. initCapabilities wraps
 * an anonymous ICurio per stack through CurioItemCapability.createProvider. That object supplies
 * one ENTITY_GRAVITY modifier, an always-keep drop rule, an equip sound and equip-on-use. This
 * class registers no event listeners and adds no tooltip lines of its own.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class bighead extends AAA {

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack c, @Nullable CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                // Returns the captured stack, tying the capability to the exact stack it was
                // created for.
                return c;
            }

            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // ALWAYS_KEEP keeps the item in its slot on death regardless of source or looting.
                return DropRule.ALWAYS_KEEP;
            }

            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                // A new map is built on each call, and the modifier is identified by the uuid the
                // caller passes in.
                Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();
                // MULTIPLY_TOTAL with -0.5 scales the final gravity by 0.5, so Forge's default
                // 0.08 becomes 0.04.
                atts.put(ForgeMod.ENTITY_GRAVITY.get(), new AttributeModifier(uuid, "moonstone:speed_bonus", -0.5, AttributeModifier.Operation.MULTIPLY_TOTAL));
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
