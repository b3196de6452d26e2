// Stand-in for Forge's ModConfig (see README): a spec with its type, loaded with defaults by the host.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }
    private final Type type; private final ForgeConfigSpec spec;
    public ModConfig(Type type, ForgeConfigSpec spec, String modId) { this(type, spec, modId, modId + "-" + type.name().toLowerCase() + ".toml"); }
    /**
     * Drops modId and fileName, both of which Forge's ModConfig keeps.
     */
    public ModConfig(Type type, ForgeConfigSpec spec, String modId, String fileName) { this.type = type; this.spec = spec; }
    public Type getType() { return type; }
    public ForgeConfigSpec getSpec() { return spec; }
}
