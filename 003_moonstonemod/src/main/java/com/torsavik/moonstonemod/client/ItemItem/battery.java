/*
 * Curio item that raises two attributes while it is worn. The constructor sets m_41487_(1) and
 * EPIC rarity. For each stack, initCapabilities wraps an anonymous ICurio through
 * CurioItemCapability.createProvider. The Curios API asks that object for modifiers, drop rule,
 * equip sound, equip-on-use and fortune. The tooltip override appends one gold line after the
 * parent's lines.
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

public class battery extends Item {

    public battery() {
        super((new Properties()).m_41487_(1).m_41497_(Rarity.EPIC));
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack c, @Nullable CompoundTag nbt) {
        // A new ICurio is made per stack and captures c, so getStack returns exactly the stack
        // this capability belongs to.
        return CurioItemCapability.createProvider(new ICurio() {

            @Override
            public ItemStack getStack() {
                return c;
            }

            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                slotContext.entity();
                // A fresh LinkedHashMultimap is built on every call and keeps insertion order.
                // Both modifiers share the caller's uuid and name but go to different attributes.
                Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();
                // MULTIPLY_TOTAL scales the final value by 1 + amount, so 0.1 becomes 0.12 here
                // and 0.11 for f_22283_ below.
                atts.put(Attributes.f_22279_, new AttributeModifier(uuid, "moonstone:speed_bonus", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL));
                atts.put(Attributes.f_22283_, new AttributeModifier(uuid, "moonstone:speed_bonus", 0.1, AttributeModifier.Operation.MULTIPLY_TOTAL));
                return atts;
            }

            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // ALWAYS_KEEP leaves the item in its slot on death, whatever the source, looting
                // level or hit state.
                return DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {
                return new SoundInfo(SoundEvents.f_11676_, 1.0f, 1.0f);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                // Returning true lets the item be equipped into a curio slot by using it from the
                // hand.
                return true;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                // Contributes no fortune levels to loot.
                return 0;
            }
        });
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        super.m_7373_(pStack, pLevel, pTooltip, pFlag);
        // Appended after super so the parent's tooltip lines come first.
        pTooltip.add(Component.m_237115_("-增加移动速度").m_130940_(ChatFormatting.GOLD));
    }
}
