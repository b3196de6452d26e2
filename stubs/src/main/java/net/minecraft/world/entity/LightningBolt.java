// Stand-in for Minecraft's LightningBolt (see README): position and the visual-only flag; strikes are not run.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private boolean visualOnly;
    private ServerPlayer cause;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }

    public void setVisualOnly(boolean b) { m_20874_(b); }
    public void m_20874_(boolean b) { visualOnly = b; }
    public ServerPlayer getCause() { return m_20867_(); }
    public ServerPlayer m_20867_() { return cause; }
}
