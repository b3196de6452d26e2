// Stand-in for Minecraft's EnchantmentHelper (see README): enchantments kept in the stack's
// "Enchantments" list as {id, lvl}.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static Map<Enchantment, Integer> getEnchantments(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        for (Tag t : stack.getEnchantmentTags()) {
            CompoundTag c = (CompoundTag) t;
            // An id is found here only after that enchantment's id() has run once, as add does,
            // while the game looks ids up in its registry.
            Enchantment e = Enchantment.BY_ID.get(c.getString("id"));
            if (e != null) map.put(e, c.getInt("lvl"));
        }
        return map;
    }
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) { return getEnchantments(stack); }
    public static void add(ItemStack stack, Enchantment e, int level) {
        ListTag list = stack.getOrCreateTag().getList("Enchantments", Tag.TAG_COMPOUND);
        CompoundTag c = new CompoundTag();
        c.putString("id", e.id());
        c.putShort("lvl", (short) level);
        list.add(c);
        stack.getOrCreateTag().put("Enchantments", list);
    }
    public static int getItemEnchantmentLevel(Enchantment e, ItemStack stack) { Integer l = getEnchantments(stack).get(e); return l == null ? 0 : l; }
}
