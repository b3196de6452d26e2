// Stand-in for Forge's ForgeHooks (see README): the creator mod of a stack is its item's registry namespace.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class ForgeHooks {
    public static String getDefaultCreatorModId(ItemStack stack) {
        ResourceLocation id = standin.Registry.keyOf(stack.getItem());
        return id == null ? null : id.getNamespace();
    }
}
