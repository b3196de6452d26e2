// Stand-in for Minecraft's Enchantment (see README): rarity, category, slots and levels.
package net.minecraft.world.item.enchantment;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

public class Enchantment {
    /** Enchantments by id, so a stack's Enchantments list can be read back. */
    public static final Map<String, Enchantment> BY_ID = new HashMap<>();
    /** Name of a vanilla enchantment (set by Enchantments); mod ones are named by the host's registry. */
    public ResourceLocation builtInKey;

    /**
     * All three arguments are dropped here; the game's Enchantment keeps them.
     */
    public Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) { }

    public String id() { ResourceLocation k = standin.Registry.keyOf(this); if (k == null) k = builtInKey; String s = k == null ? "unregistered:" + getClass().getSimpleName() : k.toString(); BY_ID.put(s, this); return s; }
    public int m_6586_() { return 1; }
    public boolean m_6589_() { return false; }
    @Override public String toString() { return id(); }
    public String getDescriptionId() { ResourceLocation k = standin.Registry.keyOf(this); if (k == null) k = builtInKey; return k == null ? "enchantment.unregistered" : "enchantment." + k.getNamespace() + "." + k.getPath(); }

    public enum Rarity {
        COMMON(10), UNCOMMON(5), RARE(2), VERY_RARE(1);
        Rarity(int weight) { }
    }
}
