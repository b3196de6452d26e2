// Stand-in for NeoForge's particle provider registration (see README): posted on the mod bus; providers kept by type.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.neoforged.bus.api.Event;

public class RegisterParticleProvidersEvent extends Event {
    /** Particle type to its ParticleProvider or SpriteParticleRegistration. */
    public static final Map<ParticleType<?>, Object> PROVIDERS = new LinkedHashMap<>();
    /**
     * Only records the registration; NeoForge passes it to the particle engine.
     */
    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) { PROVIDERS.put(type, registration); }
}
