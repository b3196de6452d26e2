// Stand-in for Curios' resizable stack handler (see README); standin.Curios.Stacks implements it.
package top.theillusivec4.curios.api.type.inventory;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public interface IDynamicStackHandler extends IItemHandlerModifiable {
    ItemStack getPreviousStackInSlot(int slot);
    void setPreviousStackInSlot(int slot, ItemStack stack);
}
