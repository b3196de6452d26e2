// Stand-in for NeoForge's tooltip render events (see README): Color is posted by standin.Game.tooltipColor.
package net.neoforged.neoforge.client.event;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

/**
 * Color keeps a background that no listener can read or set, and it has no graphics, position or
 * font, unlike NeoForge's.
 */
public class RenderTooltipEvent extends Event {
    private final ItemStack itemStack;
    public RenderTooltipEvent(ItemStack itemStack) { this.itemStack = itemStack; }
    public ItemStack getItemStack() { return itemStack; }

    public static class Color extends RenderTooltipEvent {
        private int backgroundStart, backgroundEnd, borderStart, borderEnd;
        public Color(ItemStack stack, int background, int borderStart, int borderEnd) {
            super(stack);
            this.backgroundStart = this.backgroundEnd = background;
            this.borderStart = borderStart; this.borderEnd = borderEnd;
        }
        public int getBorderStart() { return borderStart; }
        public int getBorderEnd() { return borderEnd; }
        public void setBorderStart(int c) { borderStart = c; }
        public void setBorderEnd(int c) { borderEnd = c; }
    }
}
