// Stand-in for Minecraft's ItemCooldowns (see README): per-item cooldowns that tick down.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, int[]> cooldowns = new HashMap<>(); // {start, end}
    private int tickCount;

    public ItemCooldowns() {}

    public boolean isOnCooldown(Item item) { return getCooldownPercent(item, 0) > 0; }
    public boolean m_41519_(Item item) { return isOnCooldown(item); }
    public float getCooldownPercent(Item item, float partial) {
        int[] c = cooldowns.get(item);
        if (c == null) return 0;
        float total = c[1] - c[0], left = c[1] - (tickCount + partial);
        return Math.max(0, Math.min(1, left / total));
    }
    /** Ticks left on the item's cooldown (0 when none). */
    public int getRemaining(Item item) { int[] c = cooldowns.get(item); return c == null ? 0 : Math.max(0, c[1] - tickCount); }
    public void tick() {
        tickCount++;
        for (Iterator<int[]> it = cooldowns.values().iterator(); it.hasNext();) if (it.next()[1] <= tickCount) it.remove();
    }
    /**
     * Unlike Minecraft, no onCooldownStarted or onCooldownEnded hook runs, so no server subclass
     * can tell the client.
     */
    public void addCooldown(Item item, int ticks) { if (ticks > 0) cooldowns.put(item, new int[] {tickCount, tickCount + ticks}); else cooldowns.remove(item); }
    public void m_41524_(Item item, int ticks) { addCooldown(item, ticks); }
}
