/*
 * Curio item with no event listeners, so all of its behaviour comes from the Curios capability.
 * While worn it spawns a particle at the wearer on every curio tick unless m_6144_() is true. It
 * also multiplies f_22276_ by 1.80 through a single MULTIPLY_TOTAL modifier. It stays in its slot
 * on death, plays an equip sound and can be equipped by using it.
 */
package com.torsavik.moonstonemod.client.ItemItem;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.CurioItemCapability;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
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

public class soulcube extends Item {
    /**
     * Sets a stack size of 1 and Rarity.EPIC; unlike the AAA-based items, this class extends Item
     * directly.
     */
    public soulcube() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC));

    }
    @Override
    public ICapabilityProvider initCapabilities(final ItemStack stack, final CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }
            @Override
            public void curioTick(SlotContext slotContext) {
                // Runs on each curio tick on whichever side Curios calls it. The particle has zero
                // velocity, so it appears exactly at the wearer's m_20185_/m_20186_/m_20189_
                // position.
                LivingEntity livingEntity = slotContext.entity();
                if (!livingEntity.m_6144_()) {
                    livingEntity.m_9236_().m_7106_(ParticleTypes.f_123746_, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), 0.0D, 0.0D, 0.0D);
                }
            }

            // Under MULTIPLY_TOTAL a base of 20 with no other modifiers becomes 20 × 1.80 = 36.
            // The modifier uses the uuid that Curios passes in.
            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                slotContext.entity();
                Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();
                atts.put(Attributes.f_22276_, new AttributeModifier(uuid, "moonstone:speed_bonus", 0.80, AttributeModifier.Operation.MULTIPLY_TOTAL));
                return atts;
            }

            // Keeps the item in its slot when the wearer dies, regardless of the damage source or
            // looting level.
            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel,
                                        boolean recentlyHit) {


                return DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {
                return new SoundInfo(SoundEvents.f_11676_, 1.0F, 1.0F);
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
    /**
     * Client-only tooltip that adds one gold line after the lines from super.m_7373_.
     */
    @Override

    @OnlyIn(Dist.CLIENT)

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {

        super.m_7373_(stack, level, tooltip, flags);
        tooltip.add(Component.m_237115_("-增加80%的最大生命值").m_130940_(ChatFormatting.GOLD));
    }
}
