// Stand-in for Minecraft's TooltipFlag (see README).
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = new Default(false);
    TooltipFlag ADVANCED = new Default(true);
    TooltipFlag f_256752_ = NORMAL;
    default boolean isAdvanced() { return false; }

    class Default implements TooltipFlag {
        private final boolean advanced;
        public Default(boolean advanced) { this.advanced = advanced; }
        @Override public boolean isAdvanced() { return advanced; }
    }
}
