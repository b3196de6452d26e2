// Stand-in for Minecraft's BlockEntity (see README): position, level, saved data and the Forge
// capability lookup.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class BlockEntity {
    protected final BlockPos worldPosition;
    protected Level level;
    private final CompoundTag persistentData = new CompoundTag();

    /**
     * The type and state arguments are ignored here; Minecraft keeps both.
     */
    public BlockEntity(Object type, BlockPos pos, BlockState state) { this.worldPosition = pos; }

    public BlockPos getBlockPos() { return worldPosition; }
    public Level getLevel() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public CompoundTag getPersistentData() { return persistentData; }
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return LazyOptional.empty(); }
    public <T> LazyOptional<T> getCapability(Capability<T> cap) { return getCapability(cap, null); }
}
