// Stand-in for Minecraft's Stat (see README): a counted statistic of one value (e.g. one item used).
package net.minecraft.stats;

public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    public Stat(StatType<T> type, T value) { this.type = type; this.value = value; }
    public T getValue() { return value; }
    @Override public String toString() { return "Stat{name=" + type.getName() + ":" + value + "}"; }
}
