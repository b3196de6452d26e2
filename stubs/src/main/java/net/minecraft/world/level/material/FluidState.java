// Stand-in for Minecraft's FluidState (see README): a fluid and its amount (8 = source).
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

public class FluidState {
    private final Fluid type;
    private final int amount;
    public FluidState(Fluid type, int amount) { this.type = type; this.amount = amount; }
    public Fluid getType() { return type; }
    public boolean is(Fluid fluid) { return type == fluid; }
    public boolean m_192917_(Fluid fluid) { return is(fluid); }
    public boolean isEmpty() { return type == Fluids.EMPTY; }
    public int getAmount() { return amount; }
    public boolean isSource() { return amount == 8; }
    /** Height of the fluid surface in the block (a source fills 8/9 of it). */
    public float getHeight(BlockGetter level, BlockPos pos) { return amount / 9.0F; }
    public float m_76155_(BlockGetter level, BlockPos pos) { return getHeight(level, pos); }
}
