// Stand-in for Minecraft's Attribute (see README): a named value with a default.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;
    private final double defaultValue;

    public Attribute(String descriptionId, double defaultValue) { this.descriptionId = descriptionId; this.defaultValue = defaultValue; }

    public double getDefaultValue() { return m_22082_(); }
    public double m_22082_() { return defaultValue; }
    public double sanitizeValue(double v) { return m_6740_(v); }
    public double m_6740_(double v) { return v; }
    public String getDescriptionId() { return m_22087_(); }
    public String m_22087_() { return descriptionId; }
    @Override public String toString() { return descriptionId; }
}
