// Stand-in for Curios' SlotContext (see README): which slot of which wearer.
package top.theillusivec4.curios.api;

import net.minecraft.world.entity.LivingEntity;

/**
 * Unlike Curios' record, equality here is by identity, and cosmetic and visible have no accessors.
 */
public class SlotContext {
    private final String identifier; private final LivingEntity entity; private final int index; private final boolean cosmetic, visible;
    public SlotContext(String identifier, LivingEntity entity, int index, boolean cosmetic, boolean visible) {
        this.identifier = identifier; this.entity = entity; this.index = index; this.cosmetic = cosmetic; this.visible = visible;
    }
    public String identifier() { return identifier; }
    public LivingEntity entity() { return entity; }
    public int index() { return index; }
    public String toString() { return "SlotContext[" + identifier + "#" + index + "]"; }
}
