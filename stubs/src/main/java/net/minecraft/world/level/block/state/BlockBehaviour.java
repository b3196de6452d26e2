// Stand-in for Minecraft's BlockBehaviour (see README): block properties and the state base.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockBehaviour {
    protected final Properties properties;
    public BlockBehaviour(Properties p) { this.properties = p; }

    public static class Properties {
        public boolean air, noCollission;
        public float destroyTime, explosionResistance;
        public Properties() {}
        public static Properties of() { return new Properties(); }
        public Properties air() { air = true; noCollission = true; return this; }
        public Properties noCollission() { noCollission = true; return this; }
        public Properties strength(float destroy, float resist) { destroyTime = destroy; explosionResistance = resist; return this; }
        public Properties strength(float s) { return strength(s, s); }
    }

    public static class BlockStateBase {
        private final Block owner;
        private final FluidState fluidState;

        public BlockStateBase(Block owner, FluidState fluidState) { this.owner = owner; this.fluidState = fluidState; }

        public Block getBlock() { return owner; }
        public Block m_60734_() { return owner; }
        public boolean is(Block block) { return owner == block; }
        public boolean m_60713_(Block block) { return is(block); }
        public boolean is(TagKey<Block> tag) { return tag.contains(owner); }
        public boolean isAir() { return ((BlockBehaviour) owner).properties.air; }
        public FluidState getFluidState() { return fluidState; }
        public FluidState m_60819_() { return getFluidState(); }
        public float getDestroySpeed(BlockGetter level, BlockPos pos) { return ((BlockBehaviour) owner).properties.destroyTime; }
        public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos, CollisionContext context) { return ((BlockBehaviour) owner).properties.noCollission ? Shapes.empty() : Shapes.block(); }
        public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) { return getCollisionShape(level, pos, CollisionContext.empty()); }
    }
}
