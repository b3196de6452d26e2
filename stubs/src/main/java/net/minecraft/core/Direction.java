// Stand-in for Minecraft's Direction (see README): the six block faces.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    Direction(int dx, int dy, int dz) { }

    public enum Axis {
        X, Y, Z;
    }
}
