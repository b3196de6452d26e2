/*
 * Curio item that boosts a wearer's damage and healing. A hurt listener multiplies by 1.2 any
 * damage whose source is a wearing player. A heal listener multiplies a wearer's healing by 1.15.
 * The curio also adds a 0.2 MULTIPLY_TOTAL modifier on Attributes.f_22281_ and spawns a particle
 * at the wearer every tick. Both listeners are added in the constructor, so constructing the item
 * more than once would apply each boost more than once.
 */
package com.torsavik.moonstonemod.items.R;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class rage extends AAA {
	public rage() {
		MinecraftForge.EVENT_BUS.addListener(this::onLivingHurtEvent);
		MinecraftForge.EVENT_BUS.addListener(this::onLivingHealEvent);
	}

	private void onLivingHurtEvent(LivingHurtEvent event) {
		// The check is on the damage source's player, not the hurt entity, so this scales damage
		// the wearer deals: 10 becomes 12.
		if (event.getSource().m_7639_() instanceof Player player) {
			if (Handler.hasCurio(player,this)){
				event.setAmount((float)(event.getAmount()*1.2));
			}
		}
	}

	private void onLivingHealEvent(LivingHealEvent event) {
		if (Handler.hasCurio(event.getEntity(),this)){
			// A heal of 4 becomes 4.6.
			event.setAmount((float)(event.getAmount()*1.15));
		}
	}

	@Override
	public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag unused) {
		return CurioItemCapability.createProvider(new ICurio() {
			@Override
			public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
				LivingEntity livingEntity = slotContext.entity();

				Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();
				// MULTIPLY_TOTAL multiplies the attribute's final value by 1 + 0.2, that is 1.2.
				atts.put(Attributes.f_22281_, new AttributeModifier(uuid, "moonstone:ATTACK_DAMAGE", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL));
				return atts;
			}

			@Override
			public ItemStack getStack() {
				return stack;
			}

			@Override
			public void curioTick(SlotContext slotContext) {
				LivingEntity livingEntity = slotContext.entity();
				// Runs on every tick the item is worn, with no side check, and puts one particle
				// at the entity's coordinates with zero velocity.
				livingEntity.m_9236_().m_7106_(ParticleTypes.f_123788_, livingEntity.m_20185_(),livingEntity.m_20186_(),livingEntity.m_20189_(), 0,0,0);

			}

			@Nonnull
			@Override
			public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {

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
				return 0;
			}
		});
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
		super.m_7373_(stack, level, tooltip, flags);
		// The three red lines are fixed text and are not computed from the multipliers above.
		tooltip.add((Component.m_237115_("-增加20%伤害")).m_130940_(ChatFormatting.RED));
		tooltip.add((Component.m_237115_("-增加20%受到的伤害")).m_130940_(ChatFormatting.RED));
		tooltip.add((Component.m_237115_("-增加15%生命恢复速度")).m_130940_(ChatFormatting.RED));
	}
}
