// Stand-in for Minecraft's AbstractMinecartContainer (see README): a minecart holding item stacks.
package net.minecraft.world.entity.vehicle;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class AbstractMinecartContainer extends AbstractMinecart {
    private final NonNullList<ItemStack> itemStacks;

    public AbstractMinecartContainer(EntityType<?> type, Level level, int size) { super(type, level); itemStacks = NonNullList.withSize(size, ItemStack.EMPTY); }

    public int getContainerSize() { return m_6643_(); }
    public int m_6643_() { return itemStacks.size(); }
    public ItemStack getItem(int slot) { return m_8020_(slot); }
    public ItemStack m_8020_(int slot) { return itemStacks.get(slot); }
    public void setItem(int slot, ItemStack stack) { m_6836_(slot, stack); }
    public void m_6836_(int slot, ItemStack stack) { itemStacks.set(slot, stack); }
    public boolean isEmpty() { return m_7983_(); }
    public boolean m_7983_() { return itemStacks.stream().allMatch(ItemStack::isEmpty); }
}
