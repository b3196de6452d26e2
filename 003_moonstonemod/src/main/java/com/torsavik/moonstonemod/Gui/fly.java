/*
 * Curio item that keeps flight switched on for its wearer while the honey meter is above zero, and
 * drains that meter once the wearer has been off the ground long enough. The meter lives in the
 * static honey map keyed by Player and is read through honey(player), which defaults to 10;
 * drinking Items.f_42787_ raises it, curioTick lowers it, and the nested adasdad class draws it on
 * the client HUD. The constructor has to run for the drink, tooltip and overlay parts, since it
 * registers them on the two event buses. Flight is granted by startFlying and taken away by
 * stopFlying, called from curioTick and onUnequip.
 */
package com.torsavik.moonstonemod.Gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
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
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * Curio item granting flight paid for with each player's honey meter, refilled by drinking honey
 * bottles and drawn as an overlay.
 */
public class fly extends AAA {
    public fly() {
        // RegisterGuiOverlaysEvent fires on the mod bus, so the adasdad instance goes there, while
        // item use and tooltip events go on the Forge bus.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.register(new fly.adasdad());
        MinecraftForge.EVENT_BUS.addListener(this::onFinish);
        MinecraftForge.EVENT_BUS.addListener(this::onItemTooltip);
    }

    private void onItemTooltip(ItemTooltipEvent itemTooltipEvent) {
        ItemStack itemStack = itemTooltipEvent.getItemStack();
        // Adds the gold hint to every tooltip of this item type, whether or not anyone wears the
        // curio.
        if (itemStack.m_150930_(Items.f_42787_)){
            itemTooltipEvent.getToolTip().add(Component.m_237115_("也许它可以恢复你的蜂蜜值").m_130940_(ChatFormatting.GOLD));
        }
    }

    private void onFinish(LivingEntityUseItemEvent.Finish livingEntityUseItemEvent) {
        ItemStack itemStack = livingEntityUseItemEvent.getItem();
        // Fires once per finished use; non-player users are ignored.
        if (itemStack.m_150930_(Items.f_42787_) && livingEntityUseItemEvent.getEntity() instanceof Player player){
            // The cap is checked before adding, so 9.5 becomes 10.5 while 10 or more stays as it
            // is; a player with no entry reads as 10 and gains nothing.
            if(honey(player) < 10){
                honey.put(player, honey(player) + 1);
            }
        }
    }


    public static class adasdad {
        /**
         * Texture handed to setupOverlayRenderState before each draw.
         */
        private static final ResourceLocation honeyhoneyhoney = new ResourceLocation("moonstone",
                "textures/gui/honeyhoney.png");

        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public void onRegisterGuiOverlays(RegisterGuiOverlaysEvent event) {
            // Drawn above the vanilla air bar, and only when
            // Minecraft.m_91087_().f_91066_.f_92062_ is false and the GUI draws survival elements.
            event.registerAbove(VanillaGuiOverlay.AIR_LEVEL.id(), "honeyhoney", (gui, poseStack, partialTick, width, height) -> {
                if (!Minecraft.m_91087_().f_91066_.f_92062_) {
                    if (gui.shouldDrawSurvivalElements()) {
                        gui.setupOverlayRenderState(true, false, honeyhoneyhoney);
                        renderOverlay(width, height, poseStack, gui);
                    }
                }
            });
        }

        @OnlyIn(Dist.CLIENT)
        public void renderOverlay(int screenWidth, int screenHeight, PoseStack poseStack, ForgeGui gui) {
            // Checks the client's own player; without the item nothing is drawn and rightHeight is
            // left unchanged.
            if(Handler.hasCurio(Minecraft.m_91087_().f_91074_, InIt.FLY.get())){
                // left lies 91 right of screen centre; top starts from rightHeight, the height
                // already taken by the right-hand bars.
                int left = screenWidth / 2 + 91;
                int top = screenHeight - gui.rightHeight;

                // int i is compared with a double, so the icon count is the meter rounded up: 3.2
                // draws 4 icons, 0 draws none. Each icon goes at x = left - 8i - 9, so on a 320
                // wide screen they sit at 242, 234, 226 and so on, running leftward.
                for (int i = 0; i < honey(Minecraft.m_91087_().f_91074_); i++) {
                    ForgeGui.m_93143_(poseStack, left - i * (9 - 1) - 9, top, -90, 0, 0, 9, 9, 16, 16);
                }
                // Reserves a 10 high row so overlays drawn later stack above this one.
                gui.rightHeight += 10;
                RenderSystem.m_69461_();

            }
        }
    }

    /**
     * Each player's meter; the client's and the server's copy of a player each keep their own, as
     * both sides run the same ticks and drinks. A player with no entry is full at 10.
     */
    public static final Map<Player, Double> honey = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Every read goes through here, so a missing entry, or one dropped by the WeakHashMap once its
     * Player is no longer referenced elsewhere, counts as full; the synchronized wrapper guards
     * each single map call.
     */
    private static double honey(Player player) {
        return honey.getOrDefault(player, 10D);
    }

    public static double groundTime = 0;

    @Override
    public ICapabilityProvider initCapabilities(final ItemStack stack, final CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            // Seconds in the air for this equipped stack only, so each wearer and side keeps its own timer.
            private double airTime = 0;

            @Nonnull
            @Override
            public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                return ICurio.DropRule.ALWAYS_KEEP;
            }

            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Override
            public void curioTick(SlotContext slotContext) {
                Player player = (Player) slotContext.entity();
                // airTime grows by 0.05 per tick while m_20096_() is false, stopping once it
                // reaches 2, which takes about 40 ticks; it resets to 0 whenever m_20096_() is
                // true.
                if (!player.m_20096_() && airTime < 2) {
                    airTime += 0.05;
                }
                if (player.m_20096_()) {
                    airTime = 0;
                }
                // startFlying runs on every tick with honey above zero, on the ground or not; the
                // drain and the particles start only once airTime has reached 2.
                if (honey(player) > 0) {
                    startFlying(player);
                    if (airTime >= 2) {
                        // At 0.005 per tick a full meter of 10 lasts 2000 ticks of such flight,
                        // and one drink adds 200 more.
                        honey.put(player, honey(player) - 0.005);
                        double x = player.m_20185_();
                        double y = player.m_20186_();
                        double z = player.m_20189_();
                        player.m_9236_().m_7106_(ParticleTypes.f_123779_, x, y, z, 0, 0, 0);
                        player.m_9236_().m_7106_(ParticleTypes.f_123780_, x, y, z, 0, 0, 0);
                        player.m_9236_().m_7106_(ParticleTypes.f_123781_, x, y, z, 0, 0, 0);
                    }
                }
                // Read again after the drain, so the tick that brings the meter to zero or below
                // also calls stopFlying.
                if (honey(player) <= 0) {
                    stopFlying(player);
                }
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

            @Override
            public void onUnequip(SlotContext slotContext, ItemStack newStack) {
                // Ends flight when the item is removed, whatever the meter holds; the meter itself
                // stays in the map.
                Player player = (Player) slotContext.entity();
                stopFlying(player);
            }
        });
    }

    private void startFlying(Player player) {
        // Players for whom m_7500_() or m_5833_() is true are left untouched, so this item never
        // changes their abilities.
        if (!player.m_7500_() && !player.m_5833_()) {
            // Enable flying
            player.m_150110_().f_35936_ = true;
            player.m_150110_().m_35943_(player.m_150110_().m_35942_());
            player.m_6885_();
        }
    }

    private void stopFlying(Player player) {
        if (!player.m_7500_() && !player.m_5833_()) {
            // Disable flying
            player.m_150110_().f_35935_ = false;
            player.m_150110_().f_35936_ = false;
            player.m_150110_().m_35943_(0.05f);
            player.m_6885_();
        }
    }

    /**
     * Client only: four gold detail lines when Screen.m_96638_() is true, else one yellow prompt;
     * no line is added in both cases.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("-装备后你将可以飞行").m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237115_("-但会消耗你的蜂蜜值").m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237115_("-当蜂蜜值小于零时你将无法飞行").m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237115_("-饮用蜂蜜恢复蜂蜜值").m_130940_(ChatFormatting.GOLD));
        }else{
            tooltip.add(Component.m_237115_("按住SHIFT查看详情").m_130940_(ChatFormatting.YELLOW));
        }
    }


}
