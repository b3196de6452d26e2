// Stand-in for Minecraft's HitResult (see README).
package net.minecraft.world.phys;

public class HitResult {
    /**
     * The location is dropped here; Minecraft keeps it.
     */
    public HitResult(Vec3 location) { }
    public enum Type { MISS, BLOCK, ENTITY }
}
