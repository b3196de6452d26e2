// Stand-in for Minecraft's FluidState (see README): a fluid and its amount (8 = source).
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid type;
    public FluidState(Fluid type, int amount) { this.type = type; }
    public boolean isEmpty() { return type == Fluids.EMPTY; }
}
