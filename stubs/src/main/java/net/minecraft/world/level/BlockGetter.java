// Stand-in for Minecraft's BlockGetter (see README): block states and block entities by position.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockGetter {
    /**
     * Air by default here; the game's BlockGetter leaves this abstract.
     */
    default BlockState getBlockState(BlockPos pos) { return Blocks.AIR.defaultBlockState(); }
    default BlockEntity getBlockEntity(BlockPos pos) { return null; }
    default BlockState m_8055_(BlockPos pos) { return getBlockState(pos); }
    default BlockEntity m_7702_(BlockPos pos) { return getBlockEntity(pos); }
}
