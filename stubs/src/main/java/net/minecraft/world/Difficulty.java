// Stand-in for Minecraft's Difficulty (see README).
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD;
}
