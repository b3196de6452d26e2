/*
 * Declares two simple particle types and binds each to a sprite-based client provider. The types
 * go into a deferred register that MoonstoneMod attaches to the mod bus. MoonstoneMod also adds
 * registerFactories there as a listener, which links each registered type to its provider class.
 */
package com.torsavik.moonstonemod.INIT;

import com.torsavik.moonstonemod.MoonstoneMod;
import com.torsavik.moonstonemod.Particle.blood;
import com.torsavik.moonstonemod.Particle.gear;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class InitParticle {
    public static final DeferredRegister<ParticleType<?>> REGISTER = DeferredRegister.create(Registries.PARTICLE_TYPE, MoonstoneMod.MODID);
            /**
             * The path "gear" is also used for an item in init; particle types and items are
             * separate registries, so the ids do not collide.
             */
            public static final DeferredHolder<ParticleType<?>, SimpleParticleType> Gear =
                    REGISTER.register("gear",
                            () -> new SimpleParticleType(false));

                public static final DeferredHolder<ParticleType<?>, SimpleParticleType> Blood =
                    REGISTER.register("blood",
                            () -> new SimpleParticleType(false));


    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerFactories(final RegisterParticleProvidersEvent event) {

        // The holders are read with get() here because providers are registered after the particle
        // types are bound; each Provider::new receives the sprite set for its type.
        event.registerSpriteSet(Gear.get(), gear.Provider::new);
        event.registerSpriteSet(Blood.get(), blood.Provider::new);
    }
}
