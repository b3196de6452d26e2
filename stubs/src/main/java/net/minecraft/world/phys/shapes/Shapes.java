// Stand-in for Minecraft's Shapes (see README).
package net.minecraft.world.phys.shapes;

public class Shapes {
}
