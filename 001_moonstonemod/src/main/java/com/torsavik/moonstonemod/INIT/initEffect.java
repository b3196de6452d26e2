/*
 * Registers the Rage mob effect as moonstone:rage in a deferred register that MoonstoneMod
 * attaches to the mod event bus.
 */
package com.torsavik.moonstonemod.INIT;

import com.torsavik.moonstonemod.Effect.Rage;
import com.torsavik.moonstonemod.MoonstoneMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class initEffect {
    public static final DeferredRegister<MobEffect> REGISTER = DeferredRegister.create(Registries.MOB_EFFECT, MoonstoneMod.MODID);

    /**
     * Rage::new is the effect's no-argument constructor, run only when the registry fires.
     */
    public static final DeferredHolder<MobEffect, Rage> Rage =
            REGISTER.register("rage",
                    Rage::new);

}
