// Stand-in for Minecraft's LightningBolt (see README): position and the visual-only flag; strikes are not run.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private boolean visualOnly;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }

    public void setVisualOnly(boolean b) { m_20874_(b); }
    public void m_20874_(boolean b) { visualOnly = b; }
}
