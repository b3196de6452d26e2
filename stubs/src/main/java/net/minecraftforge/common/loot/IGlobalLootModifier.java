// Stand-in for Forge's global loot modifier (see README): standin.Loot decodes and applies the registered ones.
package net.minecraftforge.common.loot;

import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

/**
 * Both methods have defaults here; Forge declares apply and codec abstract.
 */
public interface IGlobalLootModifier {
    default ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) { return generatedLoot; }
    default Codec<? extends IGlobalLootModifier> codec() { return null; }
}
