// Stand-in for Minecraft's Fluid (see README): fluids do not flow.
package net.minecraft.world.level.material;

public class Fluid {
    private final String name;
    private final FluidState defaultState;
    public Fluid(String name) { this.name = name; this.defaultState = new FluidState(this, name.equals("empty") ? 0 : 8); }
    public FluidState defaultFluidState() { return defaultState; }
    @Override public String toString() { return name; }
}
