// Stand-in for NeoForge's DeferredRegister (see README): suppliers run when the mod bus gets the RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final String registry, namespace;
    private final Map<DeferredHolder<T, ? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    public DeferredRegister(String registry, String namespace) {
        this.registry = registry; this.namespace = namespace;
        standin.Registry.NAMES.add(registry);
    }
    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String namespace) { return new DeferredRegister<>(standin.Registry.name(key), namespace); }

    /**
     * Reusing a name is accepted here; NeoForge throws IllegalArgumentException for a duplicate
     * registration.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> sup) {
        DeferredHolder<T, I> holder = new DeferredHolder<>(new ResourceLocation(namespace, name));
        entries.put(holder, sup);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, e -> {
            if (!e.registryName().equals(registry)) return;
            entries.forEach((holder, sup) -> {
                T value = sup.get();
                standin.Registry.register(registry, holder.getId(), value);
                ((DeferredHolder<T, T>) holder).value = value;
            });
        });
    }
    public Collection<DeferredHolder<T, ? extends T>> getEntries() { return new ArrayList<>(entries.keySet()); }
}
