// Stand-in for Minecraft's ListTag (see README): a real list of tags.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Mixed tag kinds are accepted here, unlike Minecraft's ListTag, which rejects them.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    public ListTag() {}
    @Override public byte getId() { return TAG_LIST; }
    @Override public ListTag copy() { ListTag l = new ListTag(); for (Tag t : this) l.add(t.copy()); return l; }
    @Override public String getAsString() { return toString(); }
}
