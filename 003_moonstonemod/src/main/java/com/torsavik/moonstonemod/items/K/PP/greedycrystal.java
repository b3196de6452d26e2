/*
 * Defines an equippable curio whose only gameplay effect is one extra fortune level, supplied
 * through the Curios ICurio interface. The constructor passes 1 and Rarity.EPIC to the item
 * properties. initCapabilities wraps a new anonymous ICurio for each stack in
 * CurioItemCapability.createProvider, and the client-only tooltip method appends one gold line. No
 * state is shared between stacks: each ICurio only captures the stack it was created for.
 */
package com.torsavik.moonstonemod.items.K.PP;

import com.torsavik.moonstonemod.generic.CurioItemCapability;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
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

public class greedycrystal extends Item {
    public greedycrystal() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC));
    }
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        // Each call builds a separate ICurio that closes over the stack argument, which is how
        // getStack can return it later.
        return CurioItemCapability.createProvider(new ICurio() {

            @Override
            public ItemStack getStack() {
                return stack;
            }


            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // ALWAYS_KEEP makes Curios keep the crystal in its slot when the wearer dies,
                // whatever the looting level or hit state.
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
            public int getFortuneLevel(SlotContext slotContext, @javax.annotation.Nullable LootContext lootContext) {
                // Returning 1 adds one fortune level while worn, whether or not a loot context is
                // supplied.
                return 1;
            }

        });

    }


    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        // The gold line states the single added fortune level that getFortuneLevel returns.
        tooltip.add(Component.m_237115_("-增加一级时运等级").m_130940_(ChatFormatting.GOLD));
    }
}
