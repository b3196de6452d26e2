/*
 * Curio item whose damage taken depends on the wearer's health ratio and a stock of shield points.
 * On the server, curioTick adds one point to the static shield map every 200 ticks while the item
 * is worn. The hurt listener scales the incoming amount by health, then spends one point, if any,
 * to divide it by 8. A HUD overlay, registered on the mod bus, draws one icon per point for the
 * local player. Nothing here clears a player's points on death or unequip.
 */
package com.torsavik.moonstonemod.items.R;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class extremistshield extends AAA {
	/**
	 * Each wearer's points, keyed by the player's UUID so the overlay on the client reads what the
	 * server side of the same game stored. It holds whole points in the range 0 to 10.
	 */
	public static final Map<UUID, Double> shield = new ConcurrentHashMap<>();
	/**
	 * A null entity or missing entry yields 0.
	 */
	private static double shield(LivingEntity entity) {
		return entity == null ? 0 : shield.getOrDefault(entity.m_20148_(), 0D);
	}

	public extremistshield(){
		MinecraftForge.EVENT_BUS.addListener(this::onLivingHurt);
		// RegisterGuiOverlaysEvent goes out on the mod event bus, not the Forge bus, so the
		// overlay handler is registered there.
		final IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		modBus.register(new oooo());
	}

	private void onLivingHurt(LivingHurtEvent livingHurtEvent) {
		if (Handler.hasCurio(livingHurtEvent.getEntity(),this)){
			// The health ratio picks at most one of the two scalings, because the ranges do not
			// overlap. At 18 of 20 health (0.9), a hit of 10 becomes 6. Between 0.5 and 0.8 the
			// amount is left as it is.
			if (livingHurtEvent.getEntity().m_21223_() / livingHurtEvent.getEntity().m_21233_() >=0.8){
				livingHurtEvent.setAmount((float) (livingHurtEvent.getAmount()*0.6));
			}
			// At 8 of 20 (0.4) a hit of 10 doubles to 20.
			if (livingHurtEvent.getEntity().m_21223_() / livingHurtEvent.getEntity().m_21233_() <=0.5){
				livingHurtEvent.setAmount(livingHurtEvent.getAmount()*2);
			}
			// The point is spent after the health scaling, so the two cases above become 0.75 and
			// 2.5. Dividing by 8 keeps 12.5 percent.
			if (shield(livingHurtEvent.getEntity()) > 0D){
				livingHurtEvent.setAmount(livingHurtEvent.getAmount()/8);
				// Points are whole and are only taken while above 0, so the count never drops
				// below 0.
				shield.merge(livingHurtEvent.getEntity().m_20148_(), -1D, Double::sum);
			}
		}
	}


	public static class oooo{
		private static final ResourceLocation SHIELD = new ResourceLocation("moonstone", "textures/gui/shield.png");

		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void onRegisterGuiOverlays(RegisterGuiOverlaysEvent event) {
			// The overlay is named "shield" and is drawn just above the vanilla air-level overlay.
			event.registerAbove(VanillaGuiOverlay.AIR_LEVEL.id(), "shield", (gui, poseStack, partialTicks, screenWidth, screenHeight) -> {
				if (Minecraft.m_91087_().f_91066_.f_92062_ || !gui.shouldDrawSurvivalElements()) {
					return;
				}
				// Binds the SHIELD texture before any icon is drawn.
				gui.setupOverlayRenderState(true, false, SHIELD);

				renderOverlay(screenWidth, screenHeight, poseStack, gui);
			});
		}

		@OnlyIn(Dist.CLIENT)
		public void renderOverlay(int width, int height, PoseStack poseStack, ForgeGui gui) {
			if (Handler.hasCurio(Minecraft.m_91087_().f_91074_, InIt.EXTREMISTSHIELD.get())){
				// Anchored 91 px right of centre: a width of 320 gives left 251.
				int left = (width / 2) + 91;
				int top = height - gui.rightHeight;

				// Icons run right to left 8 px apart, each 9 px wide, so they overlap by 1 px.
				// With width 320, i=0 draws at x 242 and the tenth point at x 170.
				for (int i = 0; i < shield(Minecraft.m_91087_().f_91074_); i++) {
					ForgeGui.m_93143_(poseStack, left - i * 8 - 9, top, -90, 0, 0, 9, 9, 16, 16);
				}
				// Raises rightHeight even at 0 points, so the next right-side overlay stacks above
				// this row.
				gui.rightHeight += 10;
				RenderSystem.m_69461_();
			}

		}
	}
	@Override
	public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag unused) {
		return CurioItemCapability.createProvider(new ICurio() {
			@Override
			public void curioTick(SlotContext slotContext) {

				LivingEntity livingEntity = slotContext.entity();
				// one shield point every 200 ticks, up to 10
				if (!livingEntity.f_19853_.m_5776_() && livingEntity.f_19797_ % 200 == 0 && shield(livingEntity)<10){
					shield.merge(livingEntity.m_20148_(), 1D, Double::sum);
				}


			}

			@Override
			public ItemStack getStack() {
				return stack;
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
		// The tooltip text is fixed and is not computed from the constants in onLivingHurt.
		tooltip.add((Component.m_237115_("-每隔十秒增加一点 防御值，可叠加至十级")).m_130940_(ChatFormatting.RED));
		tooltip.add((Component.m_237115_("-受到伤害时消耗一点防御值并减少80%所受伤害")).m_130940_(ChatFormatting.RED));
		tooltip.add((Component.m_237115_("---- --- ----")).m_130940_(ChatFormatting.DARK_RED));
		tooltip.add((Component.m_237115_("-如果你的生命值大于80%，则减少40%所受伤害")).m_130940_(ChatFormatting.RED));
		tooltip.add((Component.m_237115_("-如果你的生命值小于50%，则受到的伤害翻倍")).m_130940_(ChatFormatting.RED));
	}
}
