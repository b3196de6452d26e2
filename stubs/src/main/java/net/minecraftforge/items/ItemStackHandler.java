// Stand-in for Forge's ItemStackHandler (see README): slots over a live list of stacks.
package net.minecraftforge.items;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/** Wraps the given list (a block entity's item list stays shared) or a new one of empty stacks. */
public class ItemStackHandler implements IItemHandlerModifiable {
    protected List<ItemStack> stacks;
    public ItemStackHandler(int size) { setSize(size); }
    public ItemStackHandler(List<ItemStack> stacks) { this.stacks = stacks; }

    public void setSize(int size) {
        stacks = new ArrayList<>();
        for (int i = 0; i < size; i++) stacks.add(ItemStack.EMPTY);
    }
    public int getSlots() { return stacks.size(); }
    public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
    /**
     * Skips Forge's slot range check, so the list itself throws on a bad index.
     */
    public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); onContentsChanged(slot); }

    protected void onContentsChanged(int slot) {}
}
