// Stand-in for Forge's registry constants (see README).
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.common.loot.IGlobalLootModifier;

/**
 * Only items, mob effects, particle types and enchantments are held, plus one loot-modifier key,
 * while Forge has many more.
 */
public class ForgeRegistries {
    /** Defaulted to air; vanilla items answer their built-in names. */
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>() {
        public String name() { return "minecraft:item"; }
        public Item defaultValue() { return Items.AIR; }
        public ResourceLocation getKey(Item item) { return item.registryName(); }
    };
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = of("minecraft:mob_effect");
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = of("minecraft:particle_type");
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = of("minecraft:enchantment");

    static <V> IForgeRegistry<V> of(String name) {
        standin.Registry.NAMES.add(name);
        return () -> name;
    }

    public static class Keys {
        public static final ResourceKey<Registry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS = key("forge:global_loot_modifier_serializers");

        @SuppressWarnings("unchecked")
        static <T> ResourceKey<Registry<T>> key(String name) {
            standin.Registry.NAMES.add(name);
            return (ResourceKey<Registry<T>>) (Object) standin.Registry.key(name);
        }
    }
}
