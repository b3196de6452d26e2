package com.torsavik.moonstonemod;

import com.torsavik.moonstonemod.Config.MainConfig;
import com.torsavik.moonstonemod.Particle.TYPES;
import com.torsavik.moonstonemod.effect.Effects;
import com.torsavik.moonstonemod.event.ModEventBusEvents;
import com.torsavik.moonstonemod.init.EffectReg;
import com.torsavik.moonstonemod.init.InIt;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's start: puts the item, effect and particle registers, the loot codecs and the server
 * config on the mod bus. tab, TYPES and Handler are subscribed by their annotations.
 */
@Mod("moonstone")
public class MoonStoneMod {
    public MoonStoneMod() {
        // The registers must join the mod bus during construction, before the registry events
        // fire.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        InIt.REGISTRY.register(bus);
        Effects.REGISTRY.register(bus);
        EffectReg.REGISTRY.register(bus);
        TYPES.PARTICLE_TYPES.register(bus);
        // The loot modifier serializers are registered by this listener rather than by a deferred
        // register.
        bus.addListener(ModEventBusEvents::registerModifierSerializers);
        MainConfig.ModConfig.registerServer();
    }

    public static ResourceLocation ppp(String path) {
        return new ResourceLocation("moonstone", path);
    }
}
