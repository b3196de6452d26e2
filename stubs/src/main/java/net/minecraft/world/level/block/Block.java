// Stand-in for Minecraft's Block (see README): a block kind with one default state; block physics
// are not rebuilt.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class Block extends BlockBehaviour {
    private static final List<BlockState> STATE_IDS = new ArrayList<>();
    /** Name of a vanilla block (set by Blocks); mod blocks are named by the host's registry. */
    public ResourceLocation builtInKey;
    private final BlockState defaultState;
    /** Makes this block's block entity, or null for blocks without one. */
    public BiFunction<BlockPos, BlockState, BlockEntity> blockEntityFactory;

    public Block(Properties p) { this(p, Fluids.EMPTY.defaultFluidState()); }
    public Block(Properties p, FluidState fluid) {
        super(p);
        this.defaultState = new BlockState(this, fluid);
        STATE_IDS.add(defaultState);
    }

    public BlockState defaultBlockState() { return defaultState; }
    public BlockState m_49966_() { return defaultState; }
    public static int getId(BlockState state) { int i = STATE_IDS.indexOf(state); return Math.max(i, 0); }
    public static int m_49956_(BlockState state) { return getId(state); }
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return blockEntityFactory == null ? null : blockEntityFactory.apply(pos, state); }
    public String getDescriptionId() { ResourceLocation k = standin.Registry.keyOf(this); if (k == null) k = builtInKey; return k == null ? "block.unregistered" : "block." + k.getNamespace() + "." + k.getPath(); }
    @Override public String toString() { ResourceLocation k = standin.Registry.keyOf(this); if (k == null) k = builtInKey; return "Block{" + k + "}"; }
}
