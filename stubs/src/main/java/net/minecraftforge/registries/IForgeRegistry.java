// Stand-in for Forge's registry view (see README): reads standin.Registry under its registry name.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    String name();
    default net.minecraft.resources.ResourceKey<net.minecraft.core.Registry<V>> getRegistryKey() {
        @SuppressWarnings("unchecked") var k = (net.minecraft.resources.ResourceKey<net.minecraft.core.Registry<V>>) (Object) standin.Registry.key(name());
        return k;
    }
    /** What getValue answers for an unknown id (a defaulted registry's default, e.g. air for items). */
    default V defaultValue() { return null; }
    @SuppressWarnings("unchecked")
    default V getValue(ResourceLocation id) { V v = (V) standin.Registry.get(name(), id); return v != null ? v : defaultValue(); }
    default ResourceLocation getKey(V value) { return standin.Registry.entries(name()).containsValue(value) ? standin.Registry.keyOf(value) : null; }
    default boolean containsKey(ResourceLocation id) { return getValue(id) != null; }
    @SuppressWarnings("unchecked")
    default Collection<V> getValues() { return (Collection<V>) standin.Registry.entries(name()).values(); }
}
