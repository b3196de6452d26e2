// Stand-in for Minecraft's ExperienceOrb (see README): an amount of experience lying in the level.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
    public int value;

    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) { super(type, level); }
    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        this(EntityType.EXPERIENCE_ORB, level);
        // No random spin or drift, unlike Minecraft.
        setPos(x, y, z);
        this.value = value;
    }

    public int getValue() { return m_20801_(); }
    public int m_20801_() { return value; }
}
