// Stand-in for Minecraft's DyeColor (see README).
package net.minecraft.world.item;

public enum DyeColor {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;
    public String getName() { return name().toLowerCase(java.util.Locale.ROOT); }
    public String m_41065_() { return getName(); }
    public static DyeColor byId(int id) { return id >= 0 && id < values().length ? values()[id] : WHITE; }
    public static DyeColor m_41053_(int id) { return byId(id); }
}
