/*
 * Holds the deferred mob-effect register under the moonstone namespace and enters FearEffect as
 * fear, built by its no-argument constructor.
 */
package com.torsavik.moonstonemod.init;

import com.torsavik.moonstonemod.effect.FearEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EffectReg {
    /**
     * Entries are registered only once REGISTRY is attached to the mod event bus.
     */
    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "moonstone");
    public static final RegistryObject<MobEffect> fear = REGISTRY.register("fear", FearEffect::new);
}
