// Stand-in for Minecraft's CompoundTag (see README): a real map of named tags.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public CompoundTag() {}

    @Override public byte getId() { return TAG_COMPOUND; }
    public int size() { return tags.size(); }
    public boolean isEmpty() { return tags.isEmpty(); }
    public Tag put(String key, Tag value) { return tags.put(key, value); }
    public Tag m_128365_(String key, Tag value) { return put(key, value); }
    public Tag get(String key) { return tags.get(key); }
    public Tag m_128423_(String key) { return get(key); }
    public boolean contains(String key) { return tags.containsKey(key); }
    public boolean contains(String key, int type) {
        Tag t = tags.get(key);
        if (t == null) return false;
        return t.getId() == type || (type == TAG_ANY_NUMERIC && t instanceof NumericTag);
    }
    public void remove(String key) { tags.remove(key); }

    public void putByte(String k, byte v) { put(k, new NumericTag(v, TAG_BYTE)); }
    public void putShort(String k, short v) { put(k, new NumericTag(v, TAG_SHORT)); }
    public void putInt(String k, int v) { put(k, new NumericTag(v, TAG_INT)); }
    public void putFloat(String k, float v) { put(k, new NumericTag(v, TAG_FLOAT)); }
    public void putDouble(String k, double v) { put(k, new NumericTag(v, TAG_DOUBLE)); }
    public void putBoolean(String k, boolean v) { putByte(k, (byte) (v ? 1 : 0)); }
    public void putString(String k, String v) { put(k, new StringTag(v)); }
    public void m_128405_(String k, int v) { putInt(k, v); }
    public void m_128347_(String k, double v) { putDouble(k, v); }
    public void m_128359_(String k, String v) { putString(k, v); }

    private Number num(String k) { return tags.get(k) instanceof NumericTag n ? n.getAsNumber() : 0; }
    public byte getByte(String k) { return num(k).byteValue(); }
    public int getInt(String k) { return num(k).intValue(); }
    public float getFloat(String k) { return num(k).floatValue(); }
    public double getDouble(String k) { return num(k).doubleValue(); }
    public boolean getBoolean(String k) { return getByte(k) != 0; }
    public String getString(String k) { Tag t = tags.get(k); return t instanceof StringTag ? t.getAsString() : ""; }
    public CompoundTag getCompound(String k) { return tags.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
    /**
     * The type argument is ignored here, unlike Minecraft, which gives an empty list when the
     * stored list holds another element type.
     */
    public ListTag getList(String k, int type) { return tags.get(k) instanceof ListTag l ? l : new ListTag(); }
    public int m_128451_(String k) { return getInt(k); }
    public double m_128459_(String k) { return getDouble(k); }
    public String m_128461_(String k) { return getString(k); }

    /**
     * Nested compounds are replaced by copies here, whereas Minecraft merges a compound into one
     * already stored under the same key.
     */
    public CompoundTag merge(CompoundTag other) { for (Map.Entry<String, Tag> e : other.tags.entrySet()) put(e.getKey(), e.getValue().copy()); return this; }
    @Override public CompoundTag copy() { CompoundTag c = new CompoundTag(); c.merge(this); return c; }
    @Override public CompoundTag m_6426_() { return copy(); }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    @Override public String toString() { return tags.toString(); }
}
