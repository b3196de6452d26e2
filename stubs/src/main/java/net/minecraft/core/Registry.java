// Stand-in for Minecraft's Registry (see README): a named, ordered map of entries.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Unlike Minecraft, where Registry is an interface, this is a concrete class keeping named entries
 * in insertion order.
 */
public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byName = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public ResourceLocation getKey(T value) {
        ResourceLocation k = standin.Registry.keyOf(value);
        if (k != null) return k;
        for (Map.Entry<ResourceLocation, T> e : byName.entrySet()) if (e.getValue() == value) return e.getKey();
        if (value instanceof net.minecraft.world.item.Item i) return i.builtInKey;
        if (value instanceof net.minecraft.world.level.block.Block b) return b.builtInKey;
        return null;
    }
    public Set<ResourceLocation> keySet() { return byName.keySet(); }
    @Override public java.util.Iterator<T> iterator() { return byName.values().iterator(); }
}
