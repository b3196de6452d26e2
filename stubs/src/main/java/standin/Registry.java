// Stand-in for the game's registries (see README): every registered object by registry name and id.
package standin;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/** Registry names are ids as text ("minecraft:item"); entries keep their order of registration. */
public class Registry {
    public static final Map<String, Map<String, Object>> REGISTRIES = new LinkedHashMap<>();
    public static final Map<Object, ResourceLocation> KEYS = new IdentityHashMap<>();
    /** Every registry name a loader or a deferred register has named, in order. */
    public static final Set<String> NAMES = new LinkedHashSet<>();

    public static void register(String registry, ResourceLocation id, Object value) {
        Map<String, Object> entries = entries(registry);
        if (entries.containsKey(id.toString())) throw new IllegalStateException("duplicate " + registry + " entry " + id);
        entries.put(id.toString(), value);
        KEYS.put(value, id);
    }
    public static Map<String, Object> entries(String registry) {
        NAMES.add(registry);
        return REGISTRIES.computeIfAbsent(registry, k -> new LinkedHashMap<>());
    }
    public static ResourceLocation keyOf(Object value) { return value == null ? null : KEYS.get(value); }
    public static Object get(String registry, ResourceLocation id) { return id == null ? null : entries(registry).get(id.toString()); }
    /** Name of a registry from its key, e.g. Registries.ITEM gives "minecraft:item". */
    public static String name(net.minecraft.resources.ResourceKey<?> key) { return key.location().toString(); }
    public static net.minecraft.resources.ResourceKey<net.minecraft.core.Registry<Object>> key(String name) {
        // Names need a colon here; Minecraft's ResourceLocation reads "item" as "minecraft:item".
        String[] p = name.split(":", 2);
        return net.minecraft.resources.ResourceKey.createRegistryKey(new ResourceLocation(p[0], p[1]));
    }
    public static void clear() { REGISTRIES.clear(); KEYS.clear(); }
}
