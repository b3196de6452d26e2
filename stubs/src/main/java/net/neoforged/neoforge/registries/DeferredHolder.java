// Stand-in for NeoForge's DeferredHolder (see README): bound when its registry's RegisterEvent fires.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T>, Holder<R> {
    private final ResourceLocation id;
    /**
     * Set only by DeferredRegister; NeoForge binds it by registry lookup.
     */
    T value;
    public DeferredHolder(ResourceLocation id) { this.id = id; }
    public T get() {
        if (value == null) throw new NullPointerException("Trying to access unbound value: " + id);
        return value;
    }
    public R value() { return get(); }
    public ResourceLocation getId() { return id; }
}
