/*
 * Creates a wearable curio item that lowers all damage and fall damage for whoever wears it, and
 * adds two tooltip lines. The constructor hooks two listeners onto the Forge event bus. Each
 * listener first asks Handler.hasCurio whether the event's entity wears this instance, and only
 * then rescales the event. initCapabilities gives every stack a curio handler that keeps the item
 * on death and lets it be equipped by using it.
 */
package com.torsavik.moonstonemod.client.ItemItem;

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
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class goldhorseshoe extends AAA {
    public goldhorseshoe() {
        // Each construction adds another pair of listeners to the global bus, so every extra
        // instance built adds its own pair.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurtEvent);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingFallEvent);
    }

    private void onLivingHurtEvent(LivingHurtEvent event) {
        if(Handler.hasCurio(event.getEntity(), this)) {
            // The product is computed as a double and cast back to float. For example, 10 damage
            // becomes 9.25, a 7.5% cut. The factor multiplies with any other listener that also
            // rescales the amount.
            event.setAmount((float) (event.getAmount() * 0.925));
        }
    }

    private void onLivingFallEvent(LivingFallEvent event) {
        if(Handler.hasCurio(event.getEntity(), this)) {
            // This scales the damage multiplier, not the fall distance, so a multiplier of 1.0
            // becomes 0.625 and 37.5% of the fall damage is removed.
            event.setDamageMultiplier((float) (event.getDamageMultiplier() * 0.625));
        }
    }

    @Override
    public ICapabilityProvider initCapabilities(final ItemStack stack, CompoundTag nbt) {
        // A fresh ICurio is built for each stack and captures that stack, which getStack hands
        // back.
        return CurioItemCapability.createProvider(new ICurio() {

            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel,
                                        boolean recentlyHit) {
                // ALWAYS_KEEP leaves the item in its slot when the wearer dies, whatever the
                // damage source or looting level.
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
                // Returning 0 means wearing the item grants no fortune levels.
                return 0;
            }
        });
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(stack, level, list, flag);
        // These lines state the same 7.5% and 37.5% figures the two listeners apply. Change both
        // together.
        list.add(Component.m_237115_("-受到的伤害减少7.5%").m_130940_(ChatFormatting.GOLD));
        list.add(Component.m_237115_("-摔落伤害减少37.5%").m_130940_(ChatFormatting.GOLD));
    }
}
