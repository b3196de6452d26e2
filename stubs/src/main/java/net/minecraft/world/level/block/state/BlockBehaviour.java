// Stand-in for Minecraft's BlockBehaviour (see README): block properties and the state base.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;

public class BlockBehaviour {
    protected final Properties properties;
    public BlockBehaviour(Properties p) { this.properties = p; }

    public static class Properties {
        public boolean air, noCollission;
        public Properties() {}
        public static Properties of() { return new Properties(); }
        public Properties air() { air = true; noCollission = true; return this; }
        public Properties noCollission() { noCollission = true; return this; }
        /**
         * Both values are dropped here; Minecraft stores destroy time and blast resistance.
         */
        public Properties strength(float destroy, float resist) { return this; }
        public Properties strength(float s) { return strength(s, s); }
    }

    public static class BlockStateBase {
        private final Block owner;

        /**
         * The fluid state is dropped here; Minecraft states keep it.
         */
        public BlockStateBase(Block owner, FluidState fluidState) { this.owner = owner; }

        public Block getBlock() { return owner; }
        public Block m_60734_() { return owner; }
        public boolean is(Block block) { return owner == block; }
        public boolean m_60713_(Block block) { return is(block); }
        public boolean is(TagKey<Block> tag) { return tag.contains(owner); }
        public boolean isAir() { return ((BlockBehaviour) owner).properties.air; }
    }
}
