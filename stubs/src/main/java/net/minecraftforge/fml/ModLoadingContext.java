// Stand-in for Forge's mod loading context (see README): keeps the configs the mod registers.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

/**
 * This keeps one static context, not Forge's per-thread one, and registered configs collect in a
 * public list.
 */
public class ModLoadingContext {
    private static ModLoadingContext current = new ModLoadingContext("minecraft");
    private final String modid;
    public final List<ModConfig> configs = new ArrayList<>();
    public ModLoadingContext(String modid) { this.modid = modid; }
    public static void set(ModLoadingContext context) { current = context; }
    public static ModLoadingContext get() { return current; }
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.add(new ModConfig(type, spec, modid)); }
}
