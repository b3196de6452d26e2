/*
 * Defines a single equippable item whose curio behaviour comes from an anonymous ICurio, built per
 * stack inside initCapabilities and wrapped by CurioItemCapability.createProvider. That ICurio
 * only returns fixed answers: it returns the stack it was created for, keeps the item on death,
 * plays one equip sound, allows equipping from use and adds no fortune. Nothing beyond the
 * captured stack is stored, and the nbt argument is never read.
 */
package com.torsavik.moonstonemod.items.K.KK;

import com.torsavik.moonstonemod.generic.CurioItemCapability;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class bloodamulet extends Item {
    public bloodamulet(){
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_());
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt ){
        // A new ICurio is created for each stack and captures it, so getStack always returns the
        // exact stack this provider was made for.
        return CurioItemCapability.createProvider( new ICurio(){
            @Override
            public ItemStack getStack(){
                return stack;
            }

            @Nonnull
            @Override
            public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // ALWAYS_KEEP is returned for every slot, damage source, looting level and hit
                // state alike.
                return ICurio.DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public ICurio.SoundInfo getEquipSound(SlotContext slotContext) {
                return new ICurio.SoundInfo(SoundEvents.f_11676_, 1.0F, 1.0F);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                return true;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                return 0;
            }
        });
    }
}
