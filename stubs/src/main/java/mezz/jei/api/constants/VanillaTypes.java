// Stand-in for JEI's vanilla ingredient types (see README).
package mezz.jei.api.constants;

import net.minecraft.world.item.ItemStack;

import mezz.jei.api.ingredients.IIngredientType;

public class VanillaTypes {
    public static final IIngredientType<ItemStack> ITEM_STACK = () -> ItemStack.class;
}
