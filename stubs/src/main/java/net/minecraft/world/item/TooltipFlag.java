// Stand-in for Minecraft's TooltipFlag (see README).
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = new Default(false);

    class Default implements TooltipFlag {
        /**
         * The flag is dropped here; the game's Default keeps it.
         */
        public Default(boolean advanced) { }
    }
}
