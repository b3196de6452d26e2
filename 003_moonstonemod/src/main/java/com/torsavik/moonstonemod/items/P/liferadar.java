/*
 * Draws the health of the mob nearest the local player beside the screen centre while this curio
 * is worn. The constructor registers an eventHandler instance on the Forge bus. Its client-only
 * render hook reads the player from Minecraft.m_91087_().f_91074_ and checks Handler.hasCurio on
 * each event. The curio capability only keeps the item on death, sets the equip sound and allows
 * equipping by use.
 */
package com.torsavik.moonstonemod.items.P;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class liferadar extends AAA {
	public liferadar() {
		super();

		// Registering an instance lets Forge bind the non-static @SubscribeEvent method. Each
		// constructed liferadar adds another handler to the bus.
		MinecraftForge.EVENT_BUS.register(new eventHandler());

	}

	public static class eventHandler {

		@OnlyIn(Dist.CLIENT)
		@SubscribeEvent
		public void onRenderGuiOverlay(RenderGuiOverlayEvent e) {
			int w = e.getWindow().m_85445_(), h = e.getWindow().m_85446_();
			// The label is anchored at the centre of the scaled window, then shifted 8 right and 5
			// up.
			int posX = w / 2;
			int posY = h / 2;
			Player entity = Minecraft.m_91087_().f_91074_;

			// The curio is looked up through the registered InIt.LIFERADAR item rather than this
			// instance, because the static nested handler holds no reference to an outer object.
			if (Handler.hasCurio(entity, InIt.LIFERADAR.get())) {
				Vec3 playerPos = entity.m_20182_().m_82520_(0.0D, 0.75D, 0.0D);
				int range = 10;
				// Searches a cube of 10 blocks each way around a point 0.75 above the player.
				// Nothing is drawn when the cube holds no Mob.
				List<Mob> mobs = entity.f_19853_.m_45976_(Mob.class,
						new AABB(playerPos.f_82479_ - range, playerPos.f_82480_ - range, playerPos.f_82481_ - range,
								playerPos.f_82479_ + range, playerPos.f_82480_ + range, playerPos.f_82481_ + range));
				for (Mob mob : mobs) {

					// For each candidate, the same cube is queried again and sorted by m_20275_
					// distance to the player's own position, not the raised centre. Only the mob
					// equal to the first result passes, so one label is drawn. With n mobs this
					// means n queries and n sorts.
					if (entity.m_9236_()
							.m_6443_(Mob.class,
									new AABB(playerPos.f_82479_ - range, playerPos.f_82480_ - range,
											playerPos.f_82481_ - range, playerPos.f_82479_ + range,
											playerPos.f_82480_ + range, playerPos.f_82481_ + range),
									e1 -> true)
							.stream().sorted(new Object() {
								Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
									return Comparator
											.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
								}
							}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst()
							.orElse(mob) == mob) {
						// The health is held as a double, so concatenation prints it with a
						// decimal, for example 20.0.
						double aaa = mob.m_21223_();
						Minecraft.m_91087_().f_91062_.m_92883_(e.getPoseStack(), aaa+"" + "", posX + 8,
								posY - 5, 0xFFFFCC00);
					}
				}
			}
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
			public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootLevel,
											   boolean recentlyHit) {
				// The item stays in its slot when the wearer dies.
				return ICurio.DropRule.ALWAYS_KEEP;
			}

			@Override
			public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
				return 0;
			}

			@Nonnull
			@Override
			public SoundInfo getEquipSound(SlotContext slotContext) {
				return new ICurio.SoundInfo(SoundEvents.f_11676_, 1.0F, 1.0F);
			}

			@Override
			public boolean canEquipFromUse(SlotContext slot) {
				return true;
			}
		});
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(stack, world, list, flag);
		list.add(Component.m_237115_("-探测离你最近生物的血量").m_130940_(ChatFormatting.GOLD));
	}
}
