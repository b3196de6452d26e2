/*
 * Defines a Curios accessory that, while worn, steadily lowers the m_41773_ value of the stack its
 * wearer holds in the main hand. initCapabilities wraps an anonymous ICurio around the stack and
 * passes it to CurioItemCapability.createProvider. Curios calls curioTick while the item is
 * equipped. The other ICurio methods fix the equip, drop and sound behavior.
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
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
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

public class nanorobot extends Item {

    public nanorobot(){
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
            // Reads the main-hand stack first, but changes nothing when the level's m_5776_() is
            // true. Otherwise it acts only when f_19797_ is a multiple of 19 and the stack's
            // m_41763_() is true. At 38 the value drops by one, and at 39 nothing happens.
            public void curioTick(SlotContext slotContext) {
                LivingEntity livingEntity = slotContext.entity();
                ItemStack mainHand = livingEntity.m_21120_(InteractionHand.MAIN_HAND);

                if(livingEntity.f_19853_.m_5776_()) {
                    return;
                }
                // Each step subtracts exactly one from m_41773_ and writes the result back through
                // m_41721_. A stack that is 10 below its starting value therefore needs ten
                // intervals of 19 to get back.
                if (livingEntity.f_19797_ % 19 == 0 && mainHand.m_41763_()) {
                    mainHand.m_41721_(mainHand.m_41773_() -1);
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

            // The accessory stays in its slot when the wearer dies.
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
        tooltip.add(Component.m_237115_("-修复主手手持物品").m_130940_(ChatFormatting.GOLD));
    }
}
