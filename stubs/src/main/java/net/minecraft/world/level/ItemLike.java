// Stand-in for Minecraft's ItemLike (see README).
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    default Item asItem() { return m_5456_(); }
    /**
     * Null by default here; the game's ItemLike leaves this abstract.
     */
    default Item m_5456_() { return null; }
}
