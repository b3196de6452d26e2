// Stand-in for Curios' per-entity curio inventory (see README); standin.Curios.Inventory implements it.
package top.theillusivec4.curios.api.type.capability;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public interface ICuriosItemHandler {
    Map<String, ICurioStacksHandler> getCurios();
    int getSlots();
    List<SlotResult> findCurios(Predicate<ItemStack> filter);
    default List<SlotResult> findCurios(Item item) { return findCurios(s -> s.is(item)); }
    default Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) { return findCurios(filter).stream().findFirst(); }
}
