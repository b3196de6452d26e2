// Stand-in for Minecraft's CreativeModeTab (see README): title, icon and display-items generator.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;

    public CreativeModeTab(Component displayName, Supplier<ItemStack> icon, DisplayItemsGenerator generator) {
        this.iconGenerator = icon; this.displayItemsGenerator = generator;
    }

    public static Builder builder() { return new Builder(); }
    public ItemStack getIconItem() { return iconGenerator == null ? ItemStack.EMPTY : iconGenerator.get(); }
    /** Runs the generator into a fresh list each call. */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> list = new ArrayList<>();
        // Each call rebuilds the list with empty parameters and keeps every stack, whatever its
        // visibility, count or repeats; Minecraft caches the contents, leaves search-only stacks
        // out of the tab and throws on a count other than 1 or a repeated stack.
        if (displayItemsGenerator != null) displayItemsGenerator.accept(new ItemDisplayParameters(), (s, v) -> list.add(s));
        return list;
    }

    public static class Builder {
        private Component title = Component.empty();
        private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator generator = (p, o) -> {};

        public Builder() {}
        public Builder title(Component c) { title = c; return this; }
        public Builder icon(Supplier<ItemStack> s) { icon = s; return this; }
        public Builder displayItems(DisplayItemsGenerator g) { generator = g; return this; }
        public CreativeModeTab build() { return new CreativeModeTab(title, icon, generator); }
        public Builder m_257941_(Component c) { return title(c); }
        public Builder m_257737_(Supplier<ItemStack> s) { return icon(s); }
        public Builder m_257501_(DisplayItemsGenerator g) { return displayItems(g); }
    }

    public static class ItemDisplayParameters {
        public ItemDisplayParameters() {}
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    @FunctionalInterface
    public interface Output {
        void accept(ItemStack stack, TabVisibility visibility);
        default void accept(ItemStack stack) { accept(stack, TabVisibility.PARENT_AND_SEARCH_TABS); }
        default void accept(ItemLike item) { accept(new ItemStack(item)); }
        default void m_246342_(ItemStack stack) { accept(stack); }
    }

    public enum TabVisibility { PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY }
}
