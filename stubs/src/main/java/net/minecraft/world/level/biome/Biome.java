// Stand-in for Minecraft's Biome (see README): a named biome; world generation is not rebuilt.
package net.minecraft.world.level.biome;

public class Biome {
    public static final Biome PLAINS = new Biome("minecraft:plains");
    private final String name;
    public Biome(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
