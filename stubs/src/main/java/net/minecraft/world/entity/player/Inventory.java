// Stand-in for Minecraft's player Inventory (see README): 36 main slots, 4 armour slots and the off
// hand; slots 36-39 are armour (feet to head) and 40 the off hand, as in the game.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public static final int INVENTORY_SIZE = 36, SLOT_OFFHAND = 40;
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    public final NonNullList<ItemStack> f_35974_ = items, f_35975_ = armor, f_35976_ = offhand;
    private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
    /** Hot-bar slot held in the main hand (0-8). */
    public int selected;
    public final Player player;

    public Inventory(Player player) { this.player = player; }

    public ItemStack getSelected() { return m_36056_(); }
    public ItemStack m_36056_() { return selected >= 0 && selected < 9 ? items.get(selected) : ItemStack.EMPTY; }
    public int getContainerSize() { return m_6643_(); }
    public int m_6643_() { return items.size() + armor.size() + offhand.size(); }
    public ItemStack getItem(int slot) { return m_8020_(slot); }
    public ItemStack m_8020_(int slot) {
        for (NonNullList<ItemStack> l : compartments) { if (slot < l.size()) return l.get(slot); slot -= l.size(); }
        return ItemStack.EMPTY;
    }
    public void setItem(int slot, ItemStack stack) { m_6836_(slot, stack); }
    public void m_6836_(int slot, ItemStack stack) {
        for (NonNullList<ItemStack> l : compartments) { if (slot < l.size()) { l.set(slot, stack); return; } slot -= l.size(); }
    }
    public ItemStack removeItem(int slot, int count) { return m_7407_(slot, count); }
    public ItemStack m_7407_(int slot, int count) {
        ItemStack s = getItem(slot);
        if (s.isEmpty() || count <= 0) return ItemStack.EMPTY;
        ItemStack out = s.split(count);
        if (s.isEmpty()) setItem(slot, ItemStack.EMPTY);
        return out;
    }
    public boolean isEmpty() { return m_7983_(); }
    public boolean m_7983_() { for (NonNullList<ItemStack> l : compartments) for (ItemStack s : l) if (!s.isEmpty()) return false; return true; }
    public int getFreeSlot() { return m_36062_(); }
    public int m_36062_() { for (int i = 0; i < items.size(); i++) if (items.get(i).isEmpty()) return i; return -1; }

    /** Puts the stack in: first onto matching stacks (held, off hand, then main slots), then into free
     *  main slots. The stack passed in keeps what did not fit; true when any of it went in (all of it
     *  for a creative player). */
    public boolean add(ItemStack stack) { return m_36054_(stack); }
    public boolean m_36054_(ItemStack stack) {
        if (stack.isEmpty()) return false;
        int before = stack.getCount();
        int[] order = new int[38];
        order[0] = selected; order[1] = SLOT_OFFHAND;
        for (int i = 0; i < 36; i++) order[i + 2] = i;
        for (int slot : order) {
            if (stack.isEmpty()) break;
            ItemStack s = getItem(slot);
            if (!s.isEmpty() && s.isStackable() && ItemStack.isSameItemSameTags(s, stack) && s.getCount() < s.getMaxStackSize()) {
                int n = Math.min(stack.getCount(), s.getMaxStackSize() - s.getCount());
                s.grow(n); stack.shrink(n);
            }
        }
        while (!stack.isEmpty()) {
            int free = getFreeSlot();
            if (free < 0) break;
            int n = Math.min(stack.getCount(), stack.getMaxStackSize());
            items.set(free, stack.copyWithCount(n));
            stack.shrink(n);
        }
        if (!stack.isEmpty() && player != null && player.getAbilities().f_35937_) { stack.setCount(0); return true; }
        return stack.getCount() < before;
    }
    /** Adds the stack, dropping what does not fit at the player's feet. */
}
