/*
 * Declares the mod's particle types in a deferred register under the "moonstone" namespace. On the
 * client, it binds each type to the provider that builds its particle. The register must be
 * attached to the mod event bus before registry events fire, because the RegistryObject fields
 * resolve only after registration. The class annotation subscribes reg to the mod bus on the
 * client only, and reg reads those fields when particle providers are collected. Three of the
 * types share nested providers of the red class.
 */
package com.torsavik.moonstonemod.Particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

@Mod.EventBusSubscriber(modid = "moonstone", bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class TYPES {
    // Every field below adds to this one register. The string ids become registry names under the
    // namespace, so each must be unique.
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "moonstone");
    // Each type is a SimpleParticleType that carries no extra data. Passing false leaves the
    // limiter override off, so these particles follow the client's particle-amount setting.
    public static final RegistryObject<SimpleParticleType> BLOOD = PARTICLE_TYPES.register("blood", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> HEAD = PARTICLE_TYPES.register("head", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> RED = PARTICLE_TYPES.register("red", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> BLUE = PARTICLE_TYPES.register("blue", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> GREEN = PARTICLE_TYPES.register("green", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SKELETON = PARTICLE_TYPES.register("skeleton", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> EYE = PARTICLE_TYPES.register("eye", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> PURPLE = PARTICLE_TYPES.register("purple", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> BOOM = PARTICLE_TYPES.register("boom", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> AIM = PARTICLE_TYPES.register("aim", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> MAGIC = PARTICLE_TYPES.register("magic", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> NightmareNightmare = PARTICLE_TYPES.register("nightmarenightmare", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> m_poison = PARTICLE_TYPES.register("m_poison", () -> new SimpleParticleType(false));

    public TYPES() {
    }

    // Every type needs a provider here, or the client cannot create its particle. Each constructor
    // reference receives the sprite set loaded for its type, which the factories use to pick a
    // texture. The casts to raw ParticleType fit the generic register method.
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void reg(@NotNull RegisterParticleProvidersEvent event) {
        event.register((ParticleType)BLOOD.get(), blood.Factory::new);
        event.register((ParticleType)HEAD.get(), head.Factory::new);
        // RED, BLUE and GREEN are all built by the red class, but through three different nested
        // providers. Their look therefore differs by provider, not by particle class.
        event.register((ParticleType)RED.get(), red.DamageIndicatorProvider::new);
        event.register((ParticleType)BLUE.get(), red.Provider::new);
        event.register((ParticleType)GREEN.get(), red.MagicProvider::new);
        event.register((ParticleType)SKELETON.get(), skeleton.Factory::new);
        event.register((ParticleType)EYE.get(), eye.Provider::new);
        event.register((ParticleType)PURPLE.get(), purple.Provider::new);
        event.register((ParticleType)BOOM.get(), boom.Factory::new);
        event.register((ParticleType)AIM.get(), aim.Factory::new);
        event.register((ParticleType)MAGIC.get(), magic.Factory::new);
        event.register((ParticleType)NightmareNightmare.get(), nightmarenightmare.Factory::new);
        event.register((ParticleType)m_poison.get(), m_poison.Factory::new);
    }
}
