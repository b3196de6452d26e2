// Stand-in for Minecraft's ItemTags (see README).
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class ItemTags {
    /** planks: the stand-in's planks item is a member. */
    public static final TagKey<Item> PLANKS = new TagKey<Item>(new ResourceLocation("planks")).add(Items.OAK_PLANKS);
    public static final TagKey<Item> f_13168_ = PLANKS;
}
