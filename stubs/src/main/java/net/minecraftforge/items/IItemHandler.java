// Stand-in for Forge's item handler interface (see README); ItemStackHandler is the working one.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
    int getSlots();
    ItemStack getStackInSlot(int slot);
}
