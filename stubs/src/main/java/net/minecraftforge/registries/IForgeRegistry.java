// Stand-in for Forge's registry view (see README): reads standin.Registry under its registry name.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    String name();
    /** What getValue answers for an unknown id (a defaulted registry's default, e.g. air for items). */
    default V defaultValue() { return null; }
    @SuppressWarnings("unchecked")
    default V getValue(ResourceLocation id) { V v = (V) standin.Registry.get(name(), id); return v != null ? v : defaultValue(); }
    default ResourceLocation getKey(V value) { return standin.Registry.entries(name()).containsValue(value) ? standin.Registry.keyOf(value) : null; }
}
