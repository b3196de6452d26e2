/*
 * Defines a curio item whose worn copy adds one attribute modifier, named moonstone:speed_bonus
 * and using MULTIPLY_TOTAL, and whose tooltip adds one gold line. initCapabilities wraps an
 * anonymous ICurio in CurioItemCapability.createProvider, and the Curios slot asks that object for
 * modifiers, drop rule, equip sound and fortune. The size of the modifier depends on whether
 * Handler.hasCurio finds InIt.BLACKORB on the same entity, so it is worked out each time modifiers
 * are requested rather than stored.
 */
package com.torsavik.moonstonemod.items.K.PP;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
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
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class whiteorb extends AAA {


    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt)
    {

        // The provider is built per stack, and the anonymous ICurio captures that stack, which
        // getStack hands back.
        return CurioItemCapability.createProvider(new  ICurio() {

            public ItemStack getStack() {
                return stack;
            }
            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                LivingEntity livingEntity = slotContext.entity();


                // With the black orb, 0.05*2 + 0.05 gives 0.15. MULTIPLY_TOTAL multiplies the
                // final attribute value by one plus the amount, so a value of 4.0 becomes 4.2 with
                // this orb alone or 4.6 with both orbs.
                double baseBonus = 0.05;
                double speedBonus = 0.05;

                // A fresh multimap is built on every call, so the result reflects what the entity
                // wears at that moment.
                Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();

                // Wearing the black orb as well triples the bonus
                if(Handler.hasCurio(livingEntity, InIt.BLACKORB.get())) {
                    speedBonus = baseBonus*2 + speedBonus;
                }
                // Curios supplies the uuid for this slot, which ties the modifier to that slot.
                atts.put(Attributes.f_22283_, new AttributeModifier(uuid, "moonstone:speed_bonus",speedBonus,AttributeModifier.Operation.MULTIPLY_TOTAL));

                return atts;
            }
            @Override
            @Nonnull
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit)
            {
                // ALWAYS_KEEP leaves the orb in its slot when the wearer dies, whatever the damage
                // source or looting level.
                return DropRule.ALWAYS_KEEP;
            }
            @Override
            @Nonnull
            public SoundInfo getEquipSound(SlotContext slotContext)
            {
                // SoundInfo takes the sound, then volume and pitch, both 1.0 here.
                return new SoundInfo(SoundEvents.f_11676_,1.0f,1.0f);
            }
            @Override
            public boolean canEquipFromUse(SlotContext slot)
            {
                // Lets the orb be equipped by using it from the hand, not only through the curio
                // slots.
                return true;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext)
            {
                // Adds no fortune levels.
                return 0;
            }
        });

    }



    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        // The lines from the base class come first, then the gold line saying attack speed is
        // increased.
        super.m_7373_(stack, level, tooltip, flags);

        tooltip.add(Component.m_237115_("-增加攻击速度").m_130940_(ChatFormatting.GOLD));
    }
}
