// Stand-in for the loaders' shared start-up (see README): registry order, class scan, the printed run.
package standin;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class Host {
    /** Vanilla's registration order for the registries the mods use; any other registry follows in the order it was named. */
    static final String[] ORDER = {"minecraft:sound_event", "minecraft:fluid", "minecraft:mob_effect", "minecraft:block", "minecraft:enchantment",
        "minecraft:entity_type", "minecraft:item", "minecraft:potion", "minecraft:particle_type", "minecraft:block_entity_type",
        "minecraft:attribute", "minecraft:creative_mode_tab"};

    /** True when this mod class is already loaded (tests share one mod per JVM); another mod loaded first is refused. */
    static boolean loaded(Object mod, String modClassName) {
        if (mod == null) return false;
        if (mod.getClass().getName().equals(modClassName)) return true;
        throw new IllegalStateException("another mod is loaded: " + mod.getClass().getName());
    }

    /** Vanilla's registries, the loader's own, then any other named one. */
    static List<String> registryOrder(String... loaderRegistries) {
        Set<String> names = new LinkedHashSet<>(List.of(ORDER));
        names.addAll(List.of(loaderRegistries));
        names.addAll(Registry.NAMES);
        return new ArrayList<>(names);
    }

    /** Every class on the classpath in the package or below it (loaded, not initialised; classes that cannot load are skipped). */
    public static List<Class<?>> classesUnder(String pkg) {
        List<Class<?>> out = new ArrayList<>();
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        String path = pkg.replace('.', '/');
        try {
            Set<String> names = new LinkedHashSet<>();
            for (Enumeration<URL> e = cl.getResources(path); e.hasMoreElements(); ) {
                URL url = e.nextElement();
                if (url.getProtocol().equals("file")) scan(new File(url.toURI()), pkg, names);
                else if (url.openConnection() instanceof JarURLConnection j) {
                    try (JarFile jar = j.getJarFile()) {
                        for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements(); ) {
                            String n = en.nextElement().getName();
                            if (n.startsWith(path + "/") && n.endsWith(".class")) names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
            for (String n : names) {
                try { out.add(Class.forName(n, false, cl)); } catch (Throwable ignored) { }
            }
        } catch (Exception e) { throw new RuntimeException(e); }
        return out;
    }
    static void scan(File dir, String pkg, Set<String> names) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) scan(f, pkg + "." + f.getName(), names);
            else if (f.getName().endsWith(".class")) names.add(pkg + "." + f.getName().substring(0, f.getName().length() - 6));
        }
    }

    /** Prints every registry with its entries, then each creative tab's icon and items in order. */
    public static void printRegistries() {
        for (Map.Entry<String, Map<String, Object>> r : Registry.REGISTRIES.entrySet()) {
            if (r.getValue().isEmpty()) continue;
            System.out.println("registry " + r.getKey() + " (" + r.getValue().size() + ")");
            r.getValue().keySet().forEach(id -> System.out.println("  " + id));
        }
        for (Map.Entry<String, Object> t : Registry.entries("minecraft:creative_mode_tab").entrySet()) {
            CreativeModeTab tab = (CreativeModeTab) t.getValue();
            System.out.println("creative tab " + t.getKey() + " icon " + describe(tab.getIconItem()));
            for (ItemStack s : tab.getDisplayItems()) System.out.println("  " + describe(s));
        }
    }

    public static String describe(ItemStack s) {
        if (s.isEmpty()) return "empty";
        Object id = Registry.keyOf(s.getItem());
        return (id != null ? id : s.getItem()) + " x" + s.getCount() + (s.getTag() != null && !s.getTag().isEmpty() ? " " + s.getTag() : "");
    }

    /** A server level, one player joined (logged-in event), 20 ticks; prints the player's inventory, curios, health and effects. */
    public static ServerPlayer run() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level, "Player");
        Game.login(player, level);
        for (int i = 0; i < 20; i++) Game.tick(level);
        System.out.println("player " + player.getName().getString() + " after 20 ticks");
        var inv = player.getInventory();
        for (int i = 0; i < inv.getContainerSize(); i++) if (!inv.getItem(i).isEmpty()) System.out.println("  slot " + i + ": " + describe(inv.getItem(i)));
        Curios.Inventory curios = Curios.inventory(player);
        curios.slots.forEach((id, slots) -> {
            for (int i = 0; i < slots.getSlots(); i++) System.out.println("  curio " + id + "#" + i + ": " + describe(slots.getStacks().getStackInSlot(i)));
        });
        System.out.println("  health " + player.getHealth() + "/" + player.getMaxHealth() + ", absorption " + player.getAbsorptionAmount());
        for (MobEffectInstance e : player.getActiveEffects())
            System.out.println("  effect " + e.getEffect().getDescriptionId() + " amplifier " + e.getAmplifier() + " duration " + e.getDuration());
        return player;
    }
}
