// Stand-in for Minecraft's GoalSelector (see README): the goals of a mob kept in a list; they are not run.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashSet;
import java.util.Set;

public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();

    public GoalSelector() {}
    public void m_25352_(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }
    public Set<WrappedGoal> getAvailableGoals() { return m_148105_(); }
    public Set<WrappedGoal> m_148105_() { return availableGoals; }
}
