// Stand-in for Minecraft's Goal (see README): AI is not run; goals are only kept.
package net.minecraft.world.entity.ai.goal;

public class Goal {
    public Goal() {}
    public void start() { m_8056_(); }
    public void m_8056_() {}
    public void tick() { m_8037_(); }
    public void m_8037_() {}
}
