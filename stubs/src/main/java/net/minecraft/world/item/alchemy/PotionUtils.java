// Stand-in for Minecraft's PotionUtils (see README): the potion named in a stack's tag.
package net.minecraft.world.item.alchemy;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class PotionUtils {
    public static Potion getPotion(ItemStack stack) { CompoundTag t = stack.getTag(); return t == null ? Potion.EMPTY : Potion.BY_NAME.getOrDefault(t.getString("Potion"), Potion.EMPTY); }
    public static Potion m_43579_(ItemStack stack) { return getPotion(stack); }
    /**
     * The game drops the tag for the empty potion; this stub writes its name.
     */
    public static ItemStack setPotion(ItemStack stack, Potion potion) { stack.getOrCreateTag().putString("Potion", potion.getName()); return stack; }
}
