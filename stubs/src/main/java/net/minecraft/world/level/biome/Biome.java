// Stand-in for Minecraft's Biome (see README): a named biome; world generation is not rebuilt.
package net.minecraft.world.level.biome;

public class Biome {
    public static final Biome PLAINS = new Biome("minecraft:plains");
    public static final Biome OCEAN = new Biome("minecraft:ocean");
    private final String name;
    public Biome(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
