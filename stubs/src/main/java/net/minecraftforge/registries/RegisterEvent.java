// Stand-in for Forge's RegisterEvent (see README): posted on the mod bus once per registry by standin.ForgeHost.
package net.minecraftforge.registries;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

/**
 * The registry is named by a string through registryName rather than Forge's getRegistryKey, and
 * the helper has one register form.
 */
public class RegisterEvent extends Event {
    public interface RegisterHelper<T> {
        void register(ResourceLocation name, T value);
    }
    private final String registry;
    public RegisterEvent(String registry) { this.registry = registry; }
    public String registryName() { return registry; }

    public <T> void register(ResourceKey<? extends Registry<T>> key, Consumer<RegisterHelper<T>> consumer) {
        if (standin.Registry.name(key).equals(registry)) consumer.accept((name, value) -> standin.Registry.register(registry, name, value));
    }
}
