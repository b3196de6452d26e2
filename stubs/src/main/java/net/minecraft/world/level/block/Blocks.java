// Stand-in for Minecraft's Blocks (see README): the vanilla blocks the mods and the host use.
// SRG-named fields whose vanilla name is not certain are their own blocks named by the field id.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
    private static Block b(String name, Block block) { block.builtInKey = new ResourceLocation("minecraft", name); return block; }
    private static Block b(String name) { return b(name, new Block(BlockBehaviour.Properties.of().strength(1.5F))); }

    public static final Block AIR = b("air", new Block(BlockBehaviour.Properties.of().air()));
    public static final Block STONE = b("stone");
    public static final Block OBSIDIAN = b("obsidian");
    public static final Block ANCIENT_DEBRIS = b("ancient_debris");
    public static final Block BONE_BLOCK = b("bone_block");
    public static final Block NETHERRACK = b("netherrack");
    public static final Block DIAMOND_BLOCK = b("diamond_block");
    public static final Block FROSTED_ICE = b("frosted_ice");
    public static final Block WATER = b("water", new Block(BlockBehaviour.Properties.of().noCollission(), Fluids.WATER.defaultFluidState()));
    public static final Block LAVA = b("lava", new Block(BlockBehaviour.Properties.of().noCollission(), Fluids.LAVA.defaultFluidState()));
    /**
     * In Minecraft CHEST and BARREL are their own block classes; here they are plain blocks whose
     * block entity comes only from the factory set in the static block.
     */
    public static final Block CHEST = b("chest");
    public static final Block BARREL = b("barrel");
    static {
        CHEST.blockEntityFactory = ChestBlockEntity::new;
        BARREL.blockEntityFactory = BarrelBlockEntity::new;
    }
    public static final Block f_50016_ = AIR, f_50069_ = STONE, f_50080_ = OBSIDIAN, f_50087_ = CHEST, f_50126_ = WATER, f_50127_ = LAVA, f_50449_ = FROSTED_ICE;
    public static final Block f_50050_ = b("f_50050_");
    public static final Block f_50098_ = b("f_50098_");
    public static final Block f_50105_ = b("f_50105_");
    public static final Block f_50107_ = b("f_50107_");
    public static final Block f_50108_ = b("f_50108_");
    public static final Block f_50268_ = b("f_50268_");
    public static final Block f_50312_ = b("f_50312_");
}
