/*
 * Defines a curio that removes one potion effect from its wearer on every tick, matching the
 * immunity stated in its tooltip. Its capability keeps the item on death, plays an equip sound,
 * allows equipping by use and reports no fortune.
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
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class latentshell extends AAA {
	@Override
	public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
		return CurioItemCapability.createProvider(new ICurio() {
			@Override
			public ItemStack getStack() {
				return stack;
			}

			@Override
			public void curioTick(SlotContext slotContext) {
				LivingEntity livingEntity = slotContext.entity();
				// Removing MobEffects.f_19620_ on each tick does not stop the effect from being
				// applied. It only clears the effect on the next tick the curio runs, so it never
				// lasts longer than that.
				livingEntity.m_21195_(MobEffects.f_19620_);

			}

			@Nonnull
			@Override
			public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootLevel,
					boolean recentlyHit) {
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
				// A value of 0 means the curio adds no fortune bonus to loot.
				return 0;
			}
		});
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(stack, world, list, flag);
		list.add(Component.m_237115_("-免疫漂浮效果").m_130940_(ChatFormatting.GOLD));
	}
}
