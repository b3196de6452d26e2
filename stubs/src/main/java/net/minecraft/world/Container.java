// Stand-in for Minecraft's Container (see README): slots of item stacks.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

/**
 * Defaults here act as an empty zero-slot container; Minecraft's methods are abstract.
 */
public interface Container {
    default int getContainerSize() { return 0; }
    default boolean isEmpty() { return true; }
    default ItemStack getItem(int slot) { return ItemStack.EMPTY; }
    default ItemStack removeItem(int slot, int count) { return ItemStack.EMPTY; }
    default void setItem(int slot, ItemStack stack) {}
    default int m_6643_() { return getContainerSize(); }
    default ItemStack m_8020_(int slot) { return getItem(slot); }
    default ItemStack m_7407_(int slot, int count) { return removeItem(slot, count); }
    default void m_6836_(int slot, ItemStack stack) { setItem(slot, stack); }
    default boolean m_7983_() { return isEmpty(); }
}
