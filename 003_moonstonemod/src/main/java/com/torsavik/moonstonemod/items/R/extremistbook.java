/*
 * Curio item that redirects the damage its wearer takes onto a tamed-type animal nearby. A
 * listener added in the constructor runs on each LivingHurtEvent and acts only when
 * Handler.hasCurio reports this item on the hurt entity. It lists every TamableAnimal in a
 * 32-block cube around the wearer and picks the one nearest the wearer. That animal takes the
 * event's amount, and the event is then set to 0. If no animal is in range the event is left
 * alone, so the wearer takes the full hit. The capability and tooltip code only set equip, drop
 * and display details.
 */
package com.torsavik.moonstonemod.items.R;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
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

public class extremistbook extends AAA {

	/**
	 * Every construction adds one more listener to the Forge bus, so the item should be
	 * constructed once.
	 */
	public extremistbook(){
		MinecraftForge.EVENT_BUS.addListener(this::onLivingHurt);
	}

	private void onLivingHurt(LivingHurtEvent livingHurtEvent) {
		if (Handler.hasCurio(livingHurtEvent.getEntity(),this)){
			Player entity = (Player) livingHurtEvent.getEntity();
			// The box centre is lifted 0.75 above the vector m_20182_ returns, and the distance
			// sort below measures from the wearer's own coordinates, not from this centre.
			Vec3 _center = entity.m_20182_().m_82520_(0,0.75,0);
			int range = 16;
			// The box reaches range blocks each way on every axis: a centre at y 64.75 spans y
			// 48.75 to 80.75, 32 blocks in all.
			List<TamableAnimal> tamed = entity.f_19853_.m_45976_(TamableAnimal.class, new AABB(_center.f_82479_-range, _center.f_82480_-range, _center.f_82481_-range, _center.f_82479_+range, _center.f_82480_+range, _center.f_82481_+range));

			// For each animal the same box is queried again and sorted by m_20275_ distance; an
			// animal is hit only if it is the first in that sorted list, so at most one animal is
			// hit per event. The query and sort run again for every animal in the list.
			for (TamableAnimal tamableAnimal : tamed) {
				if (tamableAnimal!=null){
					// only the tamable animal closest to the player takes the damage
					if ((entity.m_9236_().m_6443_(TamableAnimal.class, new AABB(_center.f_82479_-range, _center.f_82480_-range, _center.f_82481_-range, _center.f_82479_+range, _center.f_82480_+range, _center.f_82481_+range), e -> true)).stream().sorted(new Object() {Comparator<Entity> compareDistOf(double _x, double _y, double _z) {return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));}}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(tamableAnimal)==tamableAnimal){
						// The animal is hit with the amount the event carries at this moment, so
						// this must run before the next line zeroes it.
						tamableAnimal.m_6469_(tamableAnimal.m_269291_().m_269425_(),livingHurtEvent.getAmount());
						// With the amount at 0 the wearer takes nothing from this hit.
						livingHurtEvent.setAmount(0.0f);
					}
				}
			}


		}
	}

	@Override
	public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag unused) {
		// All of the curio behaviour sits in this anonymous ICurio, which is tied to the stack
		// passed in.
		return CurioItemCapability.createProvider(new ICurio() {
			@Override
			public ItemStack getStack() {
				return stack;
			}

			@Nonnull
			@Override
			public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {

				// The item stays with its wearer on death, whatever the source or looting level.
				return DropRule.ALWAYS_KEEP;

			}

			@Nonnull
			@Override
			public SoundInfo getEquipSound(SlotContext slotContext) {
				// Equip sound played at volume 1.0 and pitch 1.0.
				return new SoundInfo(SoundEvents.f_11676_, 1.0f, 1.0f);
			}


			@Override
			public boolean canEquipFromUse(SlotContext slot) {
				// Lets the item be equipped straight from use, not only through the curio screen.
				return true;
			}

			@Override
			public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
				// Adds no fortune.
				return 0;
			}
		});
	}

	/**
	 * The parent's tooltip lines come first, then one red line describing the transfer.
	 */
	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
		super.m_7373_(stack, level, tooltip, flags);
		tooltip.add((Component.m_237115_("-将你所受的伤害转移至离你最近的可驯服生物身上")).m_130940_(ChatFormatting.RED));
	}
}
