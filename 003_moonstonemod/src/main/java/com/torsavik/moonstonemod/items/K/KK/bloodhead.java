/*
 * Defines an equippable item whose curio contributes one attribute modifier and otherwise gives
 * fixed answers. initCapabilities builds an anonymous ICurio per stack, capturing that stack, and
 * wraps it with CurioItemCapability.createProvider. The modifier map is rebuilt on every request
 * from the UUID the caller passes in.
 */
package com.torsavik.moonstonemod.items.K.KK;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class bloodhead extends Item {
    public bloodhead(){
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_());
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt ){
        return CurioItemCapability.createProvider( new ICurio(){
            @Override
            public ItemStack getStack(){
                return stack;
            }

            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(final SlotContext slotContext, final UUID uuid) {
                final Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();
                atts.put(Attributes.f_22284_, new AttributeModifier(uuid, "moonstone:speed_bonus", 4.0f, AttributeModifier.Operation.ADDITION));
               return atts;
            }

            @Override
            public @Nonnull ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // ALWAYS_KEEP is returned for every death context, whatever the source, looting
                // level or hit flag.
                return ICurio.DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public ICurio.SoundInfo getEquipSound(SlotContext slotContext) {
                return new ICurio.SoundInfo(SoundEvents.f_11676_, 1.0F, 1.0F);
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
