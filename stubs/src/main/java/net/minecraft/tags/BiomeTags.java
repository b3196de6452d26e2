// Stand-in for Minecraft's BiomeTags (see README).
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public class BiomeTags {
    /** is_overworld: both stand-in biomes are members; is_ocean (f_207603_): the ocean. */
    public static final TagKey<Biome> IS_OVERWORLD = new TagKey<Biome>(new ResourceLocation("is_overworld")).add(Biome.PLAINS, Biome.OCEAN);
    public static final TagKey<Biome> IS_OCEAN = new TagKey<Biome>(new ResourceLocation("is_ocean")).add(Biome.OCEAN);
    public static final TagKey<Biome> f_207603_ = IS_OCEAN;
}
