// Stand-in for Minecraft's BlockItem (see README): an item that places a block.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Block;

/**
 * Places nothing when used, unlike Minecraft.
 */
public class BlockItem extends Item {
    private final Block block;
    public BlockItem(Block block, Properties p) { super(p); this.block = block; }
    public Block getBlock() { return block; }
    public static CompoundTag getBlockEntityData(ItemStack stack) { return stack.getTagElement("BlockEntityTag"); }
    public static CompoundTag m_186336_(ItemStack stack) { return getBlockEntityData(stack); }
}
