// Stand-in for Minecraft's WrappedGoal (see README): a goal with its priority.
package net.minecraft.world.entity.ai.goal;

public class WrappedGoal extends Goal {
    private final int priority;
    private final Goal goal;

    public WrappedGoal(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
    public Goal getGoal() { return m_26015_(); }
    public Goal m_26015_() { return goal; }
}
