// Stand-in for Minecraft's TieredItem (see README).
package net.minecraft.world.item;

/**
 * Ignores the tier's enchantability, unlike the game.
 */
public class TieredItem extends Item {
    private final Tier tier;
    public TieredItem(Tier tier, Properties p) { super(p.defaultDurability(tier.getUses())); this.tier = tier; }
    @Override public boolean m_6832_(ItemStack stack, ItemStack repair) { return tier.getRepairIngredient().test(repair) || super.m_6832_(stack, repair); }
}
