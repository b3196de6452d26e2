// Stand-in for Minecraft's TagKey (see README): a named tag whose members are kept in a plain set.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public class TagKey<T> {
    private final ResourceLocation location;
    /** Members of the tag (data packs are not read; the stand-in or a test fills this). */
    public final Set<Object> members = new HashSet<>();

    public TagKey(ResourceLocation location) { this.location = location; }

    public ResourceLocation location() { return location; }
    public boolean contains(Object value) { return value != null && members.contains(value); }
    @SafeVarargs public final TagKey<T> add(T... values) { for (T v : values) members.add(v); return this; }
    @Override public String toString() { return "TagKey[" + location + "]"; }
}
