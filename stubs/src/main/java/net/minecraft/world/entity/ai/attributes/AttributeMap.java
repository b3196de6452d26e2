// Stand-in for Minecraft's AttributeMap (see README): one instance per attribute, made when first asked for.
package net.minecraft.world.entity.ai.attributes;

import com.google.common.collect.Multimap;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Makes an instance for any non-null attribute when first asked; the game's map only holds its
 * supplier's attributes, null for others.
 */
public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap() {}

    public AttributeInstance getInstance(Attribute a) { return m_22146_(a); }
    public AttributeInstance m_22146_(Attribute a) { return a == null ? null : instances.computeIfAbsent(a, AttributeInstance::new); }
    public double getValue(Attribute a) { return m_22181_(a); }
    public double m_22181_(Attribute a) { return m_22146_(a).getValue(); }

    /** Each modifier replaces the one with its id on its attribute. */
    public void addTransientAttributeModifiers(Multimap<Attribute, AttributeModifier> map) { m_22178_(map); }
    public void m_22178_(Multimap<Attribute, AttributeModifier> map) {
        map.forEach((a, m) -> { AttributeInstance i = m_22146_(a); if (i != null) { i.removeModifier(m); i.addTransientModifier(m); } });
    }
    public void removeAttributeModifiers(Multimap<Attribute, AttributeModifier> map) { m_22161_(map); }
    public void m_22161_(Multimap<Attribute, AttributeModifier> map) {
        map.asMap().forEach((a, ms) -> { AttributeInstance i = instances.get(a); if (i != null) ms.forEach(i::removeModifier); });
    }
}
