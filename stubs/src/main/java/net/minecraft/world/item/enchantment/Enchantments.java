// Stand-in for Minecraft's Enchantments (see README): the vanilla enchantments the mods name.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

public class Enchantments {
    private static Enchantment e(String name, Enchantment.Rarity r, EnchantmentCategory c, int max) {
        // Covers every equipment slot here, while the game gives binding curse only the four
        // armour slots.
        Enchantment en = new Enchantment(r, c, EquipmentSlot.values()) {
            @Override public int m_6586_() { return max; }
            @Override public boolean m_6589_() { return name.endsWith("_curse"); }
        };
        en.builtInKey = new ResourceLocation("minecraft", name);
        return en;
    }
    public static final Enchantment BINDING_CURSE = e("binding_curse", Enchantment.Rarity.VERY_RARE, EnchantmentCategory.WEARABLE, 1);
    public static final Enchantment f_44975_ = BINDING_CURSE;
}
