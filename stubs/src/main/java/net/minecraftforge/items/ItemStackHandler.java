// Stand-in for Forge's ItemStackHandler (see README): slots over a live list of stacks.
package net.minecraftforge.items;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/** Wraps the given list (a block entity's item list stays shared) or a new one of empty stacks. */
public class ItemStackHandler implements IItemHandlerModifiable {
    protected List<ItemStack> stacks;
    public ItemStackHandler() { this(1); }
    public ItemStackHandler(int size) { setSize(size); }
    public ItemStackHandler(List<ItemStack> stacks) { this.stacks = stacks; }

    public void setSize(int size) {
        stacks = new ArrayList<>();
        for (int i = 0; i < size; i++) stacks.add(ItemStack.EMPTY);
    }
    public int getSlots() { return stacks.size(); }
    public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
    public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); onContentsChanged(slot); }
    public int getSlotLimit(int slot) { return 64; }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.isEmpty() || !isItemValid(slot, stack)) return stack;
        ItemStack existing = stacks.get(slot);
        int limit = Math.min(getSlotLimit(slot), stack.getMaxStackSize());
        if (!existing.isEmpty()) {
            if (existing.getItem() != stack.getItem() || !java.util.Objects.equals(existing.getTag(), stack.getTag())) return stack;
            limit -= existing.getCount();
        }
        if (limit <= 0) return stack;
        int moved = Math.min(limit, stack.getCount());
        if (!simulate) {
            if (existing.isEmpty()) { ItemStack put = stack.copy(); put.setCount(moved); stacks.set(slot, put); }
            else existing.grow(moved);
            onContentsChanged(slot);
        }
        if (moved == stack.getCount()) return ItemStack.EMPTY;
        ItemStack rest = stack.copy(); rest.setCount(stack.getCount() - moved);
        return rest;
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        if (amount <= 0 || existing.isEmpty()) return ItemStack.EMPTY;
        int taken = Math.min(amount, existing.getCount());
        ItemStack out = existing.copy(); out.setCount(taken);
        if (!simulate) {
            if (taken == existing.getCount()) stacks.set(slot, ItemStack.EMPTY); else existing.shrink(taken);
            onContentsChanged(slot);
        }
        return out;
    }
    protected void onContentsChanged(int slot) {}
}
