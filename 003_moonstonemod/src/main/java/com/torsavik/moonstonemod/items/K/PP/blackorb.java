/*
 * Works only through an attribute modifier that getAttributeModifiers returns to Curios while the
 * item is worn. It shares the keep-on-death, equip sound, use-equip and zero-fortune callbacks of
 * the other curios here. No constructor is declared, so the implicit one only calls super() and no
 * event listener is registered in this class. The client-only tooltip method adds one gold line.
 */
package com.torsavik.moonstonemod.items.K.PP;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.AAA;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class blackorb extends AAA {

    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        // Each stack gets its own ICurio, and getStack hands back that captured stack.
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                slotContext.entity();
                // A new multimap is built on each call and holds exactly one entry.
                Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();
                // MULTIPLY_TOTAL multiplies the final attribute value by 1 + 0.1, so a value of 10
                // becomes 11. That is half the 0.2 that bigwarcrystal uses on the same attribute.
                atts.put(Attributes.f_22281_, new AttributeModifier(uuid, "moonstone:speed_bonus", 0.1, AttributeModifier.Operation.MULTIPLY_TOTAL));
                return atts;
            }

            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // ALWAYS_KEEP tells Curios to keep the item in its slot when the wearer dies.
                return DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext context) {
                // Plays f_11676_ at volume 1.0 and pitch 1.0 when equipped.
                return new SoundInfo(SoundEvents.f_11676_, 1.0F, 1.0F);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                // Returning true lets the item be equipped straight from a use action.
                return true;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                // This curio adds no fortune.
                return 0;
            }
        });
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> list, TooltipFlag flags) {
        // The parent's lines come first, then this item's one gold line.
        super.m_7373_(stack, level, list, flags);
        list.add(Component.m_237115_("-增加200%白魔球的能力").m_130940_(ChatFormatting.GOLD));
    }

}
