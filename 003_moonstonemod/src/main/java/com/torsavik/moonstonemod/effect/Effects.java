/*
 * Collects three mob effects in one deferred register under the "moonstone" namespace, and creates
 * each effect through its constructor reference.
 */
package com.torsavik.moonstonemod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Effects {
    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "moonstone");

    /**
     * Until REGISTRY is hooked to the mod event bus and registration runs, these RegistryObject
     * holders have no value to return.
     */
    public static final RegistryObject<MobEffect> CURSE = REGISTRY.register("curse", curse::new);

    public static final RegistryObject<MobEffect> ARMORKILL = REGISTRY.register("armorkill", armorkill::new);

    public static final RegistryObject<MobEffect> BOOM = REGISTRY.register("boom", boom::new);
}
