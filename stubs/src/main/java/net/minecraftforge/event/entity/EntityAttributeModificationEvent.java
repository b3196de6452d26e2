// Stand-in for Forge's EntityAttributeModificationEvent (see README): posted on the mod bus; additions are kept by entity type.
package net.minecraftforge.event.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.eventbus.api.Event;

/**
 * Forge's event exposes add methods; this one holds a static map.
 */
public class EntityAttributeModificationEvent extends Event {
    /** Entity type to the attributes (with base values) added to it. */
    public static final Map<EntityType<?>, Map<Attribute, Double>> ADDED = new LinkedHashMap<>();
}
