// Stand-in for Minecraft's Ingredient (see README): a set of accepted items.
package net.minecraft.world.item.crafting;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(new HashSet<>());
    public static final Ingredient f_43901_ = EMPTY;
    private final Set<Item> items;

    public Ingredient(Set<Item> items) { this.items = items; }

    /**
     * An empty ingredient rejects every stack here, while the game's accepts an empty stack.
     */
    @Override public boolean test(ItemStack stack) { return stack != null && items.contains(stack.getItem()); }
    public boolean isEmpty() { return items.isEmpty(); }
}
