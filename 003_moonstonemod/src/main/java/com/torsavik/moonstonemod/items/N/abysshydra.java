/*
 * Sword whose hits, while the attacker wears NIGHTMAREEYE, add damage to withers, weaken mobs
 * around the target and sometimes heal the attacker. Those heals also lower the static sigilStacks
 * counter. The main-hand attribute method reads that counter each time it is called and scales
 * four modifiers by it. Because the counter is static, all players and all stacks of this sword
 * share one value, and the tooltip reports it as a layer count.
 */
package com.torsavik.moonstonemod.items.N;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class abysshydra extends SwordItem {
	// Shared sigil counter; each successful proc lowers it by 0.1, down to -2
	public static double sigilStacks=0;
	/**
	 * Builds the sword from an inline Tier with fixed values and an empty Ingredient, then passes
	 * 3 and -3f as the sword's own damage and speed values, with epic rarity.
	 */
	public abysshydra() {
		super(new Tier() {
					@Override
					public int m_6609_() {
						return 1666;
					}

					@Override
					public float m_6624_() {
						return 4.0f;
					}

					@Override
					public float m_6631_() {
						return 6.0f;
					}

					@Override
					public int m_6604_() {
						return 1;
					}

					@Override
					public int m_6601_() {
						return 22;
					}

					@Override
					public Ingredient m_6282_() {
						return Ingredient.f_43901_;
					}
				}, 3, -3f,
				new Item.Properties().m_41497_(Rarity.EPIC));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		Player entity = Minecraft.m_91087_().f_91074_;
		if (Handler.hasCurio(entity, InIt.NIGHTMAREEYE.get())) {
			list.add(Component.m_237115_("-对凋零造成额外10点伤害").m_130940_(ChatFormatting.RED));
			list.add(Component.m_237115_("-攻击会削弱被攻击生物周围半径8格内的怪物").m_130940_(ChatFormatting.RED));
			list.add(Component.m_237115_("-攻击有概率增加1级 九头蛇印记").m_130940_(ChatFormatting.RED));
			list.add(Component.m_237115_("-每叠加一层九头蛇印记都会:").m_130940_(ChatFormatting.RED));
			list.add(Component.m_237115_("  -3.3% 最大生命值").m_130940_(ChatFormatting.RED));
			list.add(Component.m_237115_("  +0.1 击退抗性").m_130940_(ChatFormatting.RED));
			list.add(Component.m_237115_("  +5% 攻击伤害").m_130940_(ChatFormatting.RED));
			list.add(Component.m_237115_("  +6.6% 攻击速度").m_130940_(ChatFormatting.RED));
			list.add(Component.m_237115_("但是会每秒减少 10% 单个属性数值百分比").m_130940_(ChatFormatting.RED));

			list.add(Component.m_237115_("九头蛇印记最多叠加至 20 层").m_130940_(ChatFormatting.RED));
		} else {

			list.add(Component.m_237115_("-看来我还无法正常使用此物品...").m_130940_(ChatFormatting.DARK_RED));
			list.add(Component.m_237115_("-难道只是一把伤害比较高的斧子???").m_130940_(ChatFormatting.DARK_RED));
		}
		// Converts the non-positive counter into whole layers: -0.3 times -10 rounds to 3.
		list.add(Component.m_237115_("-目前，你的 九头蛇印记 已叠加至" + (int)Math.round(-abysshydra.sigilStacks * 10) + "层").m_130940_(ChatFormatting.DARK_RED));
	}




	/**
	 * Runs after this sword hits an entity; it always returns true, whether or not the
	 * NIGHTMAREEYE effects fire.
	 */
	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {



		 if (Handler.hasCurio(sourceentity, InIt.NIGHTMAREEYE.get())) {


			 // Wither targets take a separate extra 10 damage on top of the sword hit.
			 if (entity instanceof WitherBoss witherEntity) {
				 witherEntity.m_6469_(sourceentity.m_269291_().m_269425_(), 10);
			 }

			// Cube with half-width 8 around a point 0.75 blocks above the target; every Mob inside
			// is affected, including the target if it is a Mob.
			Vec3 vec3 = entity.m_20182_().m_82520_(0.0D, 0.75D, 0.0D);
			double radius = 8.0D;

			List<Mob> entlist = entity.f_19853_.m_45976_(Mob.class,
					new AABB(vec3.f_82479_ - radius, vec3.f_82480_ - radius, vec3.f_82481_ - radius,
							vec3.f_82479_ + radius, vec3.f_82480_ + radius, vec3.f_82481_ + radius));
			// The particle line below casts to ServerLevel, so this expects server-side execution.
			for (Mob mob : entlist) {
				((ServerLevel) mob.m_20193_()).m_8767_(ParticleTypes.f_235898_, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), 25, 2D, 2D, 2D, 1D);
				// Each of the three effects lasts 200 ticks (10 seconds) at amplifier 0, so they
				// take their weakest level.
				mob.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 0));
				mob.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 200, 0));
				mob.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200, 0));
			}

			 // A value of 1 or 2 is drawn, so roughly half of qualifying hits take the branch
			 // below.
			 int randomNumber = Mth.m_216271_(RandomSource.m_216327_(), 1, 2);

			 if (randomNumber == 1) {

				 // The heal is a tenth of max health plus 1, e.g. 20 max health heals 3.
				 sourceentity.m_5634_((sourceentity.m_21233_() / 10) + 1);
				 // The counter only moves while it is above -2, which caps it at about 20 layers.
				 if (abysshydra.sigilStacks > -2) {
					 abysshydra.sigilStacks -= 0.1;
				 }
				 double x = sourceentity.m_20185_();
				 double y = sourceentity.m_20186_();
				 double z = sourceentity.m_20189_();
				 // Level event 2001 plays block-break particles and sound for the given block
				 // state at the attacker's feet, one block up and mid-height.
				 sourceentity.m_9236_().m_46796_(2001, new BlockPos((int) x, (int) y, (int) z), Block.m_49956_(Blocks.f_50108_.m_49966_()));
				 sourceentity.m_9236_().m_46796_(2001, new BlockPos((int) x, (int) (y + 1), (int) z), Block.m_49956_(Blocks.f_50108_.m_49966_()));
				 sourceentity.m_9236_().m_46796_(2001, new BlockPos((int) x, (int) (y + 0.5D), (int) z), Block.m_49956_(Blocks.f_50108_.m_49966_()));
				 ((ServerLevel) sourceentity.m_20193_()).m_8767_(ParticleTypes.f_123759_, sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(), 50, 2D, 2D, 2D, 1D);

			 }
		 }


		return true;
	}

	@Override
	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
		// Rebuilt on every call so the modifiers always reflect the current counter; the builder
		// is only returned for MAINHAND.
		ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();

			builder.putAll(super.m_7167_(equipmentSlot));


			// sigilStacks is zero or negative, so dividing by 3 gives a reduction: at -2 this is
			// -0.667 as MULTIPLY_TOTAL, or -3.33% per 0.1 step.
			builder.put(Attributes.f_22276_, new AttributeModifier(UUID.fromString("7f10172d-de69-49d7-81bd-9594286a6827"), "asdasaksdnjnasfidasd", abysshydra.sigilStacks /3, AttributeModifier.Operation.MULTIPLY_TOTAL));
			// Negating makes these positive: at -2 the next three are +1.0 multiply, +2.0 added
			// and +1.333 added.
			builder.put(Attributes.f_22281_, new AttributeModifier(UUID.fromString("7f10172d-de69-49d7-81bd-9594286a6827"), "asdasaksdnjnasfidas1d", -(abysshydra.sigilStacks /2), AttributeModifier.Operation.MULTIPLY_TOTAL));
			builder.put(Attributes.f_22278_, new AttributeModifier(UUID.fromString("7f10172d-de69-49d7-81bd-9594286a6827"), "asdasa3ksdnjnasfidasd", -abysshydra.sigilStacks, AttributeModifier.Operation.ADDITION));
			builder.put(Attributes.f_22283_, new AttributeModifier(UUID.fromString("7f10172d-de69-49d7-81bd-9594286a6827"), "asdasaksdnjnasfi2dasd", -(abysshydra.sigilStacks /1.5), AttributeModifier.Operation.ADDITION));




		// For other slots the built map is discarded and only the parent sword's modifiers apply;
		// all four extras share one UUID.
		return equipmentSlot == EquipmentSlot.MAINHAND ? builder.build() : super.m_7167_(equipmentSlot);
	}








}
