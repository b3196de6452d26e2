// Stand-in for Minecraft's ArmorMaterial (see README).
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.crafting.Ingredient;

public interface ArmorMaterial {
    default int getDurabilityForType(ArmorItem.Type type) { return m_266425_(type); }
    default int getDefenseForType(ArmorItem.Type type) { return m_7366_(type); }
    default Ingredient getRepairIngredient() { return m_6230_(); }
    default String getName() { return m_6082_(); }
    default float getToughness() { return m_6651_(); }
    default float getKnockbackResistance() { return m_6649_(); }
    /**
     * These defaults give 0, null or an empty ingredient or name to an implementation that skips
     * them; in Minecraft all are abstract.
     */
    default int m_266425_(ArmorItem.Type type) { return 0; }
    default int m_7366_(ArmorItem.Type type) { return 0; }
    default int m_6646_() { return 0; }
    default SoundEvent m_7344_() { return null; }
    default Ingredient m_6230_() { return Ingredient.EMPTY; }
    default String m_6082_() { return ""; }
    default float m_6651_() { return 0; }
    default float m_6649_() { return 0; }
}
