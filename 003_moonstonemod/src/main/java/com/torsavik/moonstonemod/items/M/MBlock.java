/*
 * Curio item that, while worn, adds one fortune level, one looting level and one extra "slotslot"
 * curio slot. It registers no event listeners. All of its effects come through the ICurio that
 * initCapabilities attaches to each stack, which Curios queries for modifiers, drop rule, equip
 * checks and levels. canEquip refuses equipping while Handler.hasCurio already reports this item
 * on the entity. The tooltip lists the two level bonuses.
 */
package com.torsavik.moonstonemod.items.M;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * Extends Item directly and holds no fields; each stack's behaviour lives in its capability.
 */
public class MBlock extends Item {

    public MBlock() {
        // Rarity.create adds a custom rarity named themblock with green text.
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.create("themblock", ChatFormatting.GREEN
        )));
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(
                new ICurio() {
                    @Override
                    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                        // LinkedHashMultimap keeps insertion order and lets one attribute hold
                        // several modifiers.
                        Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();
                        // Adds a slot-count modifier for the slotslot slot type; ADDITION with
                        // amount 1 grants one extra slot, keyed by the uuid Curios supplies for
                        // this slot.
                        CuriosApi.getCuriosHelper().addSlotModifier(atts, "slotslot", uuid, 1, AttributeModifier.Operation.ADDITION);
                        return atts;
                    }

                    @Override
                    public ItemStack getStack() {
                        // Returns the stack captured when initCapabilities ran.
                        return stack;
                    }

                    @Nonnull
                    @Override
                    public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                        // Curios keeps the item in its slot on death.
                        return DropRule.ALWAYS_KEEP;
                    }

                    @Nonnull
                    @Override
                    public SoundInfo getEquipSound(SlotContext slotContext) {
                        // Volume and pitch are both 1.0.
                        return new SoundInfo(SoundEvents.f_11676_, 1.0f, 1.0f);
                    }

                    @Override
                    public boolean canEquip(SlotContext slotContext) {
                        // Returns false while Handler.hasCurio reports the InIt.MBlock item on the
                        // entity, so another one cannot be equipped alongside it.
                        return !Handler.hasCurio(slotContext.entity(), InIt.MBlock.get());
                    }

                    @Override
                    public boolean canEquipFromUse(SlotContext slot) {
                        // Allows equipping directly by using the item.
                        return true;
                    }

                    @Override
                    public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                        // Curios adds this to the wearer's fortune level, so a tool with no
                        // fortune acts at level 1.
                        return 1;
                    }

                    @Override
                    public int getLootingLevel(SlotContext slotContext, DamageSource source, LivingEntity target, int baseLooting) {
                        // Adds one level to the looting applied on kills; a base of 2 becomes 3.
                        return 1;
                    }
                });
    }
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack i, @Nullable Level world, List<Component> lines, TooltipFlag flags) {
        // The base lines come first, then one line for each bonus returned above.
        super.m_7373_(i, world, lines, flags);
        lines.add(Component.m_237115_("+1 时运等级").m_130940_(ChatFormatting.DARK_GREEN));
        lines.add(Component.m_237115_("+1 抢夺等级").m_130940_(ChatFormatting.DARK_GREEN));
    }
}
