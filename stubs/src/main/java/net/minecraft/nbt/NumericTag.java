// Stand-in for Minecraft's numeric NBT tags (see README): one class holding the number and its kind.
package net.minecraft.nbt;

public class NumericTag implements Tag {
    private final Number value;
    private final byte id;

    public NumericTag(Number value, byte id) { this.value = value; this.id = id; }

    @Override public byte getId() { return id; }
    public Number getAsNumber() { return value; }
    @Override public String getAsString() { return String.valueOf(value); }
    @Override public String toString() { return String.valueOf(value); }
    @Override public boolean equals(Object o) { return o instanceof NumericTag n && n.id == id && n.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
}
