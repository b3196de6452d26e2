// Stand-in for Minecraft's AttributeInstance (see README): base value plus modifiers, computed by operation.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Minecraft's version caches its value and reports each change to its map through a dirty
 * callback; this one has no callback and recomputes getValue on every call.
 */
public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private final Set<UUID> permanent = new HashSet<>();
    private double baseValue;

    public AttributeInstance(Attribute attribute) { this.attribute = attribute; this.baseValue = attribute.getDefaultValue(); }

    public void setBaseValue(double v) { m_22100_(v); }
    public void m_22100_(double v) { baseValue = v; }

    public Set<AttributeModifier> getModifiers() { return m_22122_(); }
    public Set<AttributeModifier> m_22122_() { return Set.copyOf(modifiers.values()); }
    public boolean m_22109_(AttributeModifier m) { return modifiers.containsKey(m.getId()); }

    private void addModifier(AttributeModifier m) {
        if (modifiers.putIfAbsent(m.getId(), m) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }
    public void addTransientModifier(AttributeModifier m) { m_22118_(m); }
    public void m_22118_(AttributeModifier m) { addModifier(m); }
    public void addPermanentModifier(AttributeModifier m) { m_22125_(m); }
    public void m_22125_(AttributeModifier m) { addModifier(m); permanent.add(m.getId()); }
    public void removeModifier(AttributeModifier m) { m_22130_(m); }
    public void m_22130_(AttributeModifier m) { m_22120_(m.getId()); }
    public void removeModifier(UUID id) { m_22120_(id); }
    public void m_22120_(UUID id) { modifiers.remove(id); permanent.remove(id); }

    /** base + additions, then each MULTIPLY_BASE adds base-sum x amount, then each MULTIPLY_TOTAL multiplies by 1 + amount. */
    public double getValue() { return m_22135_(); }
    public double m_22135_() {
        double d = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == AttributeModifier.Operation.ADDITION) d += m.getAmount();
        double e = d;
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_BASE) e += d * m.getAmount();
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_TOTAL) e *= 1.0 + m.getAmount();
        return attribute.sanitizeValue(e);
    }
}
