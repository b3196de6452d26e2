// Stand-in for Minecraft's TieredItem (see README).
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;
    public TieredItem(Tier tier, Properties p) { super(p.defaultDurability(tier.getUses())); this.tier = tier; }
    public Tier getTier() { return tier; }
    @Override public int m_6473_() { return tier.getEnchantmentValue(); }
    @Override public boolean m_6832_(ItemStack stack, ItemStack repair) { return tier.getRepairIngredient().test(repair) || super.m_6832_(stack, repair); }
}
