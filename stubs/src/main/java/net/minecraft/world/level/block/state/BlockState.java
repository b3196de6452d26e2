// Stand-in for Minecraft's BlockState (see README): one state per block (no properties).
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;

public class BlockState extends BlockBehaviour.BlockStateBase {
    public BlockState(Block owner, FluidState fluidState) { super(owner, fluidState); }
    @Override public String toString() { return "BlockState" + getBlock(); }
}
