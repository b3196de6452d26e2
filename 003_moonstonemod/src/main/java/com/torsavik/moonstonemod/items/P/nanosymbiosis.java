/*
 * Defines a Curios accessory that, while worn, applies a periodic one-step decrease of m_41773_ to
 * each of the wearer's HEAD, CHEST, LEGS and FEET stacks. initCapabilities builds an anonymous
 * ICurio that captures the stack and passes it to CurioItemCapability.createProvider. Curios calls
 * curioTick while the item is equipped. The remaining ICurio methods match the other accessories:
 * usable to equip, kept on death, and a fixed equip sound.
 */
package com.torsavik.moonstonemod.items.P;

import com.torsavik.moonstonemod.generic.CurioItemCapability;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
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

public class nanosymbiosis extends Item {

    public nanosymbiosis(){
        super(new Properties()
                .m_41487_(1)
                .m_41497_(Rarity.EPIC)
        );
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @org.jetbrains.annotations.Nullable CompoundTag nbt) {
        ICurio curio =new ICurio() {

            @Override
            public ItemStack getStack() {
                return stack;
            }
            // Fetches all four slot stacks up front, then handles them in the fixed order head,
            // chest, legs, feet. Each slot is tested on its own, so a slot whose m_41763_() is
            // false does not stop the later slots.
            public void curioTick(SlotContext slotContext) {
                LivingEntity livingEntity = slotContext.entity();
                ItemStack head = livingEntity.m_6844_(EquipmentSlot.HEAD);
                ItemStack chest = livingEntity.m_6844_(EquipmentSlot.CHEST);
                ItemStack legs = livingEntity.m_6844_(EquipmentSlot.LEGS);
                ItemStack feet = livingEntity.m_6844_(EquipmentSlot.FEET);
                // Returning here when the level's m_5776_() is true means none of the four stacks
                // is touched in that case.
                if(livingEntity.f_19853_.m_5776_()) {
                    return;
                }
                // Every slot uses the same modulo test on the same counter, so all damageable
                // slots step on the same tick.
                if (livingEntity.f_19797_ % 19 == 0 && head.m_41763_()) {
                    head.m_41721_(head.m_41773_() -1);
                }
                if(livingEntity.f_19853_.m_5776_()) {
                    return;
                }
                // Worked case: with f_19797_ at 57 (3 × 19), every stack whose m_41763_() is true,
                // the chest included, loses one from m_41773_. At 58 none does.
                if (livingEntity.f_19797_ % 19 == 0 && chest.m_41763_()) {
                    chest.m_41721_(chest.m_41773_() -1);
                }
                if(livingEntity.f_19853_.m_5776_()) {
                    return;
                }
                if (livingEntity.f_19797_ % 19 == 0 && legs.m_41763_()) {
                    // The new value is read from m_41773_ and written through m_41721_ in one
                    // step, so each qualifying tick lowers it by exactly one.
                    legs.m_41721_(legs.m_41773_() -1);
                }
                if(livingEntity.f_19853_.m_5776_()) {
                    return;
                }
                // Feet is handled last. An empty or non-qualifying slot is skipped by the same
                // m_41763_() test.
                if (livingEntity.f_19797_ % 19 == 0 && feet.m_41763_()) {
                    feet.m_41721_(feet.m_41773_() -1);
                }
            }

            // Returning true lets the player equip the item into a curio slot by using it.
            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                return true;
            }

            // Returning 0 means the curio adds no fortune bonus.
            @Override
            public int getFortuneLevel(SlotContext slotContext, @org.jetbrains.annotations.Nullable LootContext lootContext) {
                return 0;
            }

            // ALWAYS_KEEP keeps the accessory on death.
            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                return DropRule.ALWAYS_KEEP;
            }
            // The equip sound is SoundEvents.f_11676_ at volume and pitch 1.
            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {
                return new SoundInfo(SoundEvents.f_11676_,1,1);
            }
        };
        return CurioItemCapability.createProvider(curio);
    }

    /**
     * Client-only tooltip. One gold line is added after the superclass lines.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        tooltip.add(Component.m_237115_("-修复身着盔甲").m_130940_(ChatFormatting.GOLD));
    }
}
