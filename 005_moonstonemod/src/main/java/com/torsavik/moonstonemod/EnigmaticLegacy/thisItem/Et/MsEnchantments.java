/*
 * Declares three enchantments, undead, hurt and death, under the moonstone namespace through a
 * Forge DeferredRegister. Each supplier builds its instance only when Forge fires registration,
 * and only once REGISTRY is registered on the mod event bus. Calling get() on UNDEAD, HURT or
 * DEATH before then throws.
 */
package com.torsavik.moonstonemod.EnigmaticLegacy.thisItem.Et;

import com.torsavik.moonstonemod.EnigmaticLegacy.thisItem.Et.Enchant.death;
import com.torsavik.moonstonemod.EnigmaticLegacy.thisItem.Et.Enchant.hurt;
import com.torsavik.moonstonemod.EnigmaticLegacy.thisItem.Et.Enchant.undead;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MsEnchantments {
    public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "moonstone");
    public static final RegistryObject<Enchantment> UNDEAD = REGISTRY.register("undead", undead::new);
    public static final RegistryObject<Enchantment> HURT = REGISTRY.register("hurt", hurt::new);
    public static final RegistryObject<Enchantment> DEATH = REGISTRY.register("death", death::new);
}
