// Stand-in for Minecraft's Tier (see README): tool tier numbers.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

public interface Tier {
    default int getUses() { return m_6609_(); }
    default float getSpeed() { return m_6624_(); }
    default float getAttackDamageBonus() { return m_6631_(); }
    default Ingredient getRepairIngredient() { return m_6282_(); }
    /**
     * Values not overridden are 0 here, where the game's Tier leaves them abstract.
     */
    default int m_6609_() { return 0; }
    default float m_6624_() { return 0; }
    default float m_6631_() { return 0; }
    default int m_6604_() { return 0; }
    default int m_6601_() { return 0; }
    default Ingredient m_6282_() { return Ingredient.EMPTY; }
}
