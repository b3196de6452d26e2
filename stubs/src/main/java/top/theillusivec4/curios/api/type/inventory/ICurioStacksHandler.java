// Stand-in for Curios' slot-type handler (see README); standin.Curios.Slots implements it.
package top.theillusivec4.curios.api.type.inventory;

import java.util.UUID;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public interface ICurioStacksHandler {
    IDynamicStackHandler getStacks();
    NonNullList<Boolean> getRenders();
    int getSlots();
    String getIdentifier();
    void addTransientModifier(AttributeModifier modifier);
    void removeModifier(UUID uuid);
}
