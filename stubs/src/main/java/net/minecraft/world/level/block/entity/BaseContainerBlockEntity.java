// Stand-in for Minecraft's BaseContainerBlockEntity (see README): a block entity holding a list of
// stacks, exposed to Forge code through an item handler over the same list.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;

public class BaseContainerBlockEntity extends BlockEntity implements Container {
    protected final NonNullList<ItemStack> items;
    private final ItemStackHandler handler;

    public BaseContainerBlockEntity(Object type, BlockPos pos, BlockState state, int size) {
        super(type, pos, state);
        this.items = NonNullList.withSize(size, ItemStack.EMPTY);
        this.handler = new ItemStackHandler(items);
    }

    @Override public int getContainerSize() { return items.size(); }
    @Override public boolean isEmpty() { for (ItemStack s : items) if (!s.isEmpty()) return false; return true; }
    @Override public ItemStack getItem(int slot) { return items.get(slot); }
    /**
     * An out-of-range slot throws here; Minecraft gives an empty stack and marks the entity
     * changed.
     */
    @Override public ItemStack removeItem(int slot, int count) { ItemStack s = items.get(slot); if (s.isEmpty() || count <= 0) return ItemStack.EMPTY; ItemStack r = s.split(count); if (s.isEmpty()) items.set(slot, ItemStack.EMPTY); return r; }
    /**
     * Unlike Minecraft, counts above the stack limit are not clamped.
     */
    @Override public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
    @Override public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) return LazyOptional.of(() -> handler).cast();
        return super.getCapability(cap, side);
    }
}
