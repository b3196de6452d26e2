/*
 * Defines a curio item built on AAA. Its behaviour sits in an anonymous ICurio created for each
 * stack through CurioItemCapability.createProvider. It is kept on death, plays a fixed equip
 * sound, can be equipped from use and reports a fortune level of 0. Its three attribute modifiers
 * hinge on one Handler.hasCurio check for the DEMONICBLOODORB item on the slot's entity, repeated
 * on each call. A client-only method adds one red tooltip line after the parent's lines.
 */
package com.torsavik.moonstonemod.items.C;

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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class cursecharm extends AAA {
    @Override
    public ICapabilityProvider initCapabilities(final ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {

            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // The curio is kept on death whatever the damage source, looting level or recent
                // hit.
                return DropRule.ALWAYS_KEEP;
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
                // This is a constant 0 for any slot or lootContext, so the charm adds no fortune.
                return 0;
            }
            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                LivingEntity livingEntity = slotContext.entity();
                // All three bonuses start at 0 and are set together only when the entity also has
                // the orb, so there is never a partial set.
                double speedBonus = 0.0;
                double damageBonus = 0.0;
                double healthBonus = 0.0;
                if (Handler.hasCurio(livingEntity,InIt.DEMONICBLOODORB.get())) {
                    speedBonus = 0.25;
                    damageBonus = 0.25;
                    healthBonus = 4.0;
                }
                // All three modifiers are put even at amount 0, where both operations leave the
                // attribute unchanged. With the orb, MULTIPLY_TOTAL scales f_22279_ and f_22281_
                // by 1.25 (4 becomes 5). f_22276_ uses ADDITION instead and gains a flat 4.0 (20
                // becomes 24).
                Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();
                atts.put(Attributes.f_22279_, new AttributeModifier(uuid, "moonstone:speed_bonus",
                        speedBonus, AttributeModifier.Operation.MULTIPLY_TOTAL));
                atts.put(Attributes.f_22281_, new AttributeModifier(uuid, "moonstone:speed_bonus",
                        damageBonus, AttributeModifier.Operation.MULTIPLY_TOTAL));
                atts.put(Attributes.f_22276_, new AttributeModifier(uuid, "moonstone:speed_bonus",
                        healthBonus, AttributeModifier.Operation.ADDITION));
                return atts;
            }
        });
    }
    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        // The parent's lines are added first, and this single line follows on every call.
        super.m_7373_(pStack, pLevel, pTooltip, pFlag);
        pTooltip.add(Component.m_237115_("-只有拥有 恶魔血凝珠 的人才能使用此物品......").m_130940_(ChatFormatting.RED));
    }
}
