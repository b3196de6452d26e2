/*
 * Provides a curio that raises critical-hit damage: the constructor adds a CriticalHitEvent
 * listener to the Forge bus. Whenever the event's entity wears this item, the listener multiplies
 * the event's damage modifier by 1.25. The Curios capability adds the shared behaviour: kept on
 * death, an equip sound, equipping by use and no fortune bonus. The tooltip line is fixed text.
 */
package com.torsavik.moonstonemod.items.P;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.player.CriticalHitEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * curios 饰品：增加25%暴击伤害
 */
public class analeptic extends AAA {

    public analeptic() {
        // The listener sits on the global bus, so it receives every critical-hit event and relies
        // on the curio check below to act only for wearers.
        MinecraftForge.EVENT_BUS.addListener(this::onCriticalHitEvent);
    }

    private void onCriticalHitEvent(CriticalHitEvent event) {
        // The check is for this exact item instance being worn by the event's entity; anyone
        // else's events pass through untouched.
        if (Handler.hasCurio(event.getEntity(), this)) {
            // Adding a quarter of the current modifier equals multiplying it by 1.25, so 1.5
            // becomes 1.875; listeners that run later see the raised value.
            event.setDamageModifier((float) (event.getDamageModifier() + event.getDamageModifier() * 0.25));
        }
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag unused) {
        return CurioItemCapability.createProvider(new ICurio() {

            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Nonnull
            @Override
            public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // ALWAYS_KEEP means the item stays with the player on death regardless of how they
                // died.
                return ICurio.DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public ICurio.SoundInfo getEquipSound(SlotContext slotContext) {
                return new ICurio.SoundInfo(SoundEvents.f_11676_, 1, 1);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                // True lets the item be equipped straight from a right-click.
                return true;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                return 0;
            }
        });
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        // The 25% here is fixed text, matching the 0.25 factor in the listener above.
        tooltip.add(Component.m_237115_("-增加25%暴击伤害").m_130940_(ChatFormatting.GOLD));
    }
}
