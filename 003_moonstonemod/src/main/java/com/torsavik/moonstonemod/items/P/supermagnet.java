/*
 * Defines a Curios accessory that pulls dropped item entities to its wearer. initCapabilities
 * builds an ICurio whose curioTick queries the level for ItemEntity objects in a cube around the
 * wearer. On qualifying ticks it moves each one to the wearer's coordinates. The empty constructor
 * registers no listeners, so all behavior runs through curioTick.
 */
package com.torsavik.moonstonemod.items.P;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class supermagnet extends AAA {

    public supermagnet(){
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @org.jetbrains.annotations.Nullable CompoundTag nbt) {
        ICurio curio =new ICurio() {

            @Override
            public ItemStack getStack() {
                return stack;
            }
            public void curioTick(SlotContext slotContext) {
                LivingEntity livingEntity = slotContext.entity();
                // The box is centered on the vector from m_20182_() shifted by (0, 0.75, 0) and
                // extends 12 each way, 24 per side. If the shifted vector is (100, 64.75, 100),
                // the box spans (88, 52.75, 88) to (112, 76.75, 112). The query runs on every
                // tick, before the checks below.
                List<ItemEntity> nearbyItems = slotContext.entity().f_19853_.m_45976_(ItemEntity.class, new AABB(
                        slotContext.entity().m_20182_().m_82520_(0, 0.75, 0).f_82479_ - 12,
                        slotContext.entity().m_20182_().m_82520_(0, 0.75, 0).f_82480_ - 12,
                        slotContext.entity().m_20182_().m_82520_(0, 0.75, 0).f_82481_ - 12,
                        slotContext.entity().m_20182_().m_82520_(0, 0.75, 0).f_82479_ + 12,
                        slotContext.entity().m_20182_().m_82520_(0, 0.75, 0).f_82480_ + 12,
                        slotContext.entity().m_20182_().m_82520_(0, 0.75, 0).f_82481_ + 12));
                nearbyItems.forEach(item -> {
                    // A return inside the lambda only skips the current item; forEach still visits
                    // the rest, and each one hits the same check.
                    if (livingEntity.f_19853_.m_5776_()) {
                        return;
                    }
                    // Items move only when f_19797_ is even. At 10, every item found is moved via
                    // m_6034_ to the wearer's m_20185_, m_20186_ and m_20189_ values. At 11, none
                    // is moved.
                    if (livingEntity.f_19797_ % 2 == 0){
                        item.m_6034_(slotContext.entity().m_20185_(), slotContext.entity().m_20186_(),
                                slotContext.entity().m_20189_());
                    }
                });
            }

            // Returning true lets the player equip the magnet by using it.
            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                return true;
            }

            // Returning 0 means the magnet adds no fortune bonus.
            @Override
            public int getFortuneLevel(SlotContext slotContext, @org.jetbrains.annotations.Nullable LootContext lootContext) {
                return 0;
            }

            // ALWAYS_KEEP keeps the magnet on death.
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
     * Client-only tooltip. One gold line is appended after the superclass tooltip.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        tooltip.add(Component.m_237115_("-增加吸收掉落物的范围").m_130940_(ChatFormatting.GOLD));
    }
}
