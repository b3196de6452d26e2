/*
 * Provides a curio whose effects all come from its Curios capability. While the item is worn, the
 * server reapplies a 100-tick mob effect every 19 ticks. The item also adds an attribute modifier
 * that scales Forge's entity gravity attribute down by a quarter. The capability also keeps the
 * item on death, plays an equip sound, allows equipping by use and reports no fortune bonus. The
 * tooltip states both effects as fixed text.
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class MoonStoneItem extends Item {

    /**
     * No durability is set, unlike the staff items, so nothing in this item wears down.
     */
    public MoonStoneItem() {
        super(new Item.Properties()
                .m_41487_(1)
                .m_41497_(Rarity.EPIC));
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag unused) {
        return CurioItemCapability.createProvider(new ICurio() {

            @Override
            public void curioTick(SlotContext slotContext) {
                LivingEntity livingEntity = slotContext.entity();
                // The negated check keeps the effect from being applied on the client side, so
                // only the server adds it.
                if (!livingEntity.f_19853_.m_5776_()) {
                    // Reapplying every 19 ticks while the effect lasts 100 keeps it from running
                    // out while worn; after the curio is removed, up to 100 ticks remain.
                    if (livingEntity.f_19797_ % 19 == 0) {
                        // Amplifier 1 means level II; the two true flags mark the effect as
                        // ambient and visible.
                        livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 100, 1, true, true));
                    }
                }
            }

            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                LivingEntity livingEntity = slotContext.entity();
                // A LinkedHashMultimap keeps insertion order and drops a duplicate
                // attribute-modifier pair.
                Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();
                // MULTIPLY_TOTAL with -0.25 scales the final gravity value by 0.75, so a gravity
                // of 0.08 becomes 0.06; the uuid comes from Curios for this slot.
                atts.put(ForgeMod.ENTITY_GRAVITY.get(), new AttributeModifier(uuid, "moonstone:speed_bonus", -0.25, AttributeModifier.Operation.MULTIPLY_TOTAL));
                return atts;
            }

            @Nonnull
            @Override
            public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // ALWAYS_KEEP keeps the stone with its wearer on death regardless of the damage
                // source, looting level or recent hit.
                return ICurio.DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public ICurio.SoundInfo getEquipSound(SlotContext slotContext) {
                return new ICurio.SoundInfo(SoundEvents.f_11676_, 1, 1);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                // True lets a right-click with the item in hand equip it directly into a curio
                // slot.
                return true;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                // Zero adds no fortune levels to loot while the item is worn.
                return 0;
            }
        });
    }
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        tooltip.add(Component.m_237115_("-获得跳跃提升效果").m_130940_(ChatFormatting.GOLD));
        // The 25% in this fixed text matches the -0.25 MULTIPLY_TOTAL modifier above.
        tooltip.add(Component.m_237115_("-减少25%的重力").m_130940_(ChatFormatting.GOLD));
    }
}
