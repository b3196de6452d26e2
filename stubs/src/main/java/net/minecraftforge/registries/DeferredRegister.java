// Stand-in for Forge's DeferredRegister (see README): suppliers run when the mod bus gets the RegisterEvent.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * Suppliers run in insertion order when the matching RegisterEvent arrives.
 */
public class DeferredRegister<T> {
    private final String registry, modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    public DeferredRegister(String registry, String modid) {
        this.registry = registry; this.modid = modid;
        standin.Registry.NAMES.add(registry);
    }
    public static <B> DeferredRegister<B> create(IForgeRegistry<B> reg, String modid) { return new DeferredRegister<>(reg.name(), modid); }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        // There is no duplicate-name or after-registration check here, while Forge's register
        // throws for both.
        RegistryObject<I> ro = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.put((RegistryObject<T>) ro, sup);
        return ro;
    }

    public void register(IEventBus bus) {
        bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, e -> {
            if (!e.registryName().equals(registry)) return;
            entries.forEach((ro, sup) -> {
                T value = sup.get();
                standin.Registry.register(registry, ro.getId(), value);
                ro.value = value;
            });
        });
    }
    public Collection<RegistryObject<T>> getEntries() { return new ArrayList<>(entries.keySet()); }
}
