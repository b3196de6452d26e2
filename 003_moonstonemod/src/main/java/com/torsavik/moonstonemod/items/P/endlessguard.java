/*
 * Makes an equipped curio answer damage to its wearer with homing shulker bullets, and lifts the
 * wearer back up in one dimension. The constructor subscribes onLivingHurt to the Forge event bus,
 * so every hurt event passes through it and is filtered by Handler.hasCurio. The curio capability
 * checks the wearer's position each tick, keeps the item on death and allows equipping by use.
 */
package com.torsavik.moonstonemod.items.P;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class endlessguard extends AAA {
	public endlessguard() {
		// Each constructed instance adds one more listener to the bus.
		MinecraftForge.EVENT_BUS.addListener(this::onLivingHurt);
	}

	private void onLivingHurt(LivingHurtEvent livingHurtEvent) {
		if (Handler.hasCurio(livingHurtEvent.getEntity(), this)) {
			// Bullets are considered only when Mth.m_216271_ with bounds 1 and 2 returns 1.
			// Otherwise the hurt event passes with no effect.
			if (Mth.m_216271_(RandomSource.m_216327_(), 1, 2) == 1) {

				// The hurt entity is cast to Player with no check, so the wearer must be a player.
				// The player serves as the bullets' owner and origin.
				Player entity = (Player) livingHurtEvent.getEntity();
				Vec3 playerPos = entity.m_20182_().m_82520_(0.0D, 0.75D, 0.0D);
				int range = 12;
				// Searches a cube of 12 blocks each way around a point 0.75 above the wearer. One
				// bullet is spawned per Enemy mob inside, so five nearby hostiles give five
				// bullets.
				List<Mob> mobs = entity.f_19853_.m_45976_(Mob.class,
						new AABB(playerPos.f_82479_ - range, playerPos.f_82480_ - range, playerPos.f_82481_ - range,
								playerPos.f_82479_ + range, playerPos.f_82480_ + range, playerPos.f_82481_ + range));
				for (Mob mob : mobs) {
					// Mobs that do not implement Enemy are skipped, so passive mobs are never
					// targeted.
					if (!(mob instanceof Enemy)) continue;
					ShulkerBullet shulkerBullet1 = new ShulkerBullet(entity.m_9236_(), entity, mob, Direction.Axis.Y);

					// The bullet starts 1 block above the wearer's position rather than at the
					// search centre.
					shulkerBullet1.m_20343_(entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_());

					entity.m_9236_().m_7967_(shulkerBullet1);
				}
			}
		}
	}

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
				// Runs on every tick while worn. When the wearer is in the Level.f_46430_
				// dimension at a y of -64 or lower, they are moved to 0, 100, 0.
				if (livingEntity.m_9236_().m_46472_() == Level.f_46430_) {
					if (livingEntity.m_20186_() <= -64.00) {
						livingEntity.m_6034_(0.00, 100.00, 0.00);
					}
				}
			}

			@Nonnull
			@Override
			public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootLevel,
					boolean recentlyHit) {
				// The item stays in its slot when the wearer dies.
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

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(stack, world, list, flag);
		list.add(Component.m_237115_("-受到伤害时有概率释放潜影贝导弹").m_130940_(ChatFormatting.GOLD));
		list.add(Component.m_237115_("-你附近的怪物数量决定了导弹数量").m_130940_(ChatFormatting.GOLD));
		list.add(Component.m_237115_("  (半径十二格)").m_130940_(ChatFormatting.DARK_GRAY));
		list.add(Component.m_237115_("-导弹不会跟踪玩家或其他非怪物生物").m_130940_(ChatFormatting.GOLD));

	}
}
