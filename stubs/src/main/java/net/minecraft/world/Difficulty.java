// Stand-in for Minecraft's Difficulty (see README).
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD;
    public static final Difficulty f_19028_ = PEACEFUL, f_19029_ = EASY, f_19030_ = NORMAL, f_19031_ = HARD;
    public int getId() { return ordinal(); }
}
