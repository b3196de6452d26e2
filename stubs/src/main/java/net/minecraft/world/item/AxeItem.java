// Stand-in for Minecraft's AxeItem (see README).
package net.minecraft.world.item;

/**
 * Unlike Minecraft's axe, this strips no logs.
 */
public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, float damage, float speed, Properties p) { super(damage, speed, tier, null, p); }
}
