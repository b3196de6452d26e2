// Stand-in for Curios' slot attribute (see README): a modifier on it changes the size of one slot type.
package top.theillusivec4.curios.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.ai.attributes.Attribute;

public class SlotAttribute extends Attribute {
    private static final Map<String, SlotAttribute> SLOT_ATTRIBUTES = new ConcurrentHashMap<>();
    private final String identifier;
    public SlotAttribute(String identifier) { super("curios.slot." + identifier, 0); this.identifier = identifier; }
    public static SlotAttribute getOrCreate(String id) { return SLOT_ATTRIBUTES.computeIfAbsent(id, SlotAttribute::new); }
    public String getIdentifier() { return identifier; }
}
