// Stand-in for Curios' per-entity curio inventory (see README); standin.Curios.Inventory implements it.
package top.theillusivec4.curios.api.type.capability;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import com.google.common.collect.Multimap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public interface ICuriosItemHandler {
    Map<String, ICurioStacksHandler> getCurios();
    LivingEntity getWearer();
    int getSlots();
    Optional<ICurioStacksHandler> getStacksHandler(String identifier);
    IItemHandlerModifiable getEquippedCurios();
    List<SlotResult> findCurios(Predicate<ItemStack> filter);
    default List<SlotResult> findCurios(Item item) { return findCurios(s -> s.is(item)); }
    default Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) { return findCurios(filter).stream().findFirst(); }
    default Optional<SlotResult> findFirstCurio(Item item) { return findFirstCurio(s -> s.is(item)); }
    default boolean isEquipped(Item item) { return findFirstCurio(item).isPresent(); }
    void addTransientSlotModifiers(Multimap<String, AttributeModifier> modifiers);
    void removeSlotModifiers(Multimap<String, AttributeModifier> modifiers);
}
