/*
 * Turns holding and then releasing the item into an area attack. m_7203_ starts the hold, and
 * m_5551_ turns the ticks held into a power value through getPowerForTime. That power sets the
 * damage dealt to every Mob in a cube around the user, the cube's size, a particle burst, and the
 * amount passed to m_6756_, which also grows with power.
 */
package com.torsavik.moonstonemod.items.P;

import com.torsavik.moonstonemod.generic.AAA;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class cursebone extends AAA {
	@Override
	public int m_8105_(ItemStack itemStack) {
		// m_5551_ counts held ticks as this value minus its time argument, so both places must
		// read it through m_8105_.
		return 72000;
	}

	@Override
	public UseAnim m_6164_(ItemStack itemStack) {
		return UseAnim.BOW;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
		ItemStack itemstack = player.m_21120_(interactionHand);
		player.m_6672_(interactionHand);
		return InteractionResultHolder.m_19096_(itemstack);
	}

	@Override
	public void m_5551_(ItemStack itemstack, Level world, LivingEntity livingEntity, int time) {
		// All work is skipped when f_46443_ of the entity's f_19853_ is true.
		if (!livingEntity.f_19853_.f_46443_) {

			// Example: a release with time 71940 gives 60 ticks held, which getPowerForTime turns
			// into power 15.
			int useTicks = this.m_8105_(itemstack) - time;
			float power = getPowerForTime(useTicks);
			double x = livingEntity.m_20185_();
			double y = livingEntity.m_20186_();
			double z = livingEntity.m_20189_();
			SoundSource soundSource = SoundSource.PLAYERS;
			if (livingEntity instanceof Player player) {
				// Players with f_36078_ below 1 get no effect, and neither does any user that is
				// not a Player.
				if (player.f_36078_ >= 1) {
					// The cast applies to -power before the division, so power 15 gives -15 / 2 =
					// -7 by integer division. Any power below 2 gives 0, so a quick tap passes
					// nothing.
					player.m_6756_((int) -power / 2);
					Vec3 playerPos = livingEntity.m_20182_().m_82520_(0.0D, 0.75D, 0.0D);
					// Sets the half-width of the mob cube. Power 15 gives 15/3 + 3 = 8 blocks, and
					// power from 0 to 30 gives 3 to 13.
					int range = (int) (power / 3.0f) + 3;
					int range1 = 1;
					List<Mob> mobs = livingEntity.f_19853_.m_45976_(Mob.class,
							new AABB(playerPos.f_82479_ - range, playerPos.f_82480_ - range,
									playerPos.f_82481_ - range, playerPos.f_82479_ + range, playerPos.f_82480_ + range,
									playerPos.f_82481_ + range));
					// This 1-block cube around the same point contains the user. Each player in it
					// gets (int)(power*2)+3 particles, which is 63 at full power.
					List<Player> players = livingEntity.f_19853_.m_45976_(Player.class,
							new AABB(playerPos.f_82479_ - range1, playerPos.f_82480_ - range1,
									playerPos.f_82481_ - range1, playerPos.f_82479_ + range1,
									playerPos.f_82480_ + range1, playerPos.f_82481_ + range1));
					for (Player p : players) {
						((ServerLevel) p.m_20193_()).m_8767_(ParticleTypes.f_235898_, p.m_20185_(), p.m_20186_(),
								p.m_20189_(), (int) (power * 2.0f) + 3, 3.0d, 3.0d, 3.0d, 0.3d);
					}
					for (Mob i : mobs) {

						// Any Mob in the cube is hit, hostile or not, for damage equal to power.
						i.m_6469_(i.m_269291_().m_269425_(), power);
					}
				}
			}
		}
	}

	/**
	 * Ticks become seconds s = ticks/20, then (s*s + 2s)/3, capped at 10, then multiplied by 3.
	 * Example: 20 ticks gives s=1, (1+2)/3 = 1, so power is 3. From 92 ticks on, the cap holds
	 * power at 30.
	 */
	public static float getPowerForTime(int useTime) {
		float f = (float) useTime / 20.0F;
		f = (f * f + f * 2.0F) / 3.0F;
		if (f > 10.0F) {
			f = 10.0F;
		}
		return f * 3f;
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(stack, world, list, flag);
		if (Screen.m_96638_()) {
			list.add(Component.m_237115_("你需要足够的经验才能使用此物品").m_130940_(ChatFormatting.GOLD));
			list.add(Component.m_237115_("-经验：0~15").m_130940_(ChatFormatting.YELLOW));
			list.add(Component.m_237115_("-范围：3~13").m_130940_(ChatFormatting.YELLOW));
			list.add(Component.m_237115_("-伤害：0~30").m_130940_(ChatFormatting.YELLOW));
		} else {
			list.add(Component.m_237115_("按住SHIFT查看详情").m_130940_(ChatFormatting.GOLD));
		}
		list.add(Component.m_237115_("-右键蓄力，对周围生物造成伤害").m_130940_(ChatFormatting.GOLD));
		list.add(Component.m_237115_("-蓄力时间越长，伤害和攻击范围越高").m_130940_(ChatFormatting.GOLD));
		list.add(Component.m_237115_("-消耗的经验数量会随着蓄力时长的增加而增加").m_130940_(ChatFormatting.GOLD));
		list.add(Component.m_237115_("-蓄力时长是弓的三倍").m_130940_(ChatFormatting.GOLD));
		list.add(Component.m_237115_("-如果快速点击右键，会对半径三格内的生物造成微弱伤害(不消耗经验)")
				.m_130940_(ChatFormatting.GOLD));
	}
}
