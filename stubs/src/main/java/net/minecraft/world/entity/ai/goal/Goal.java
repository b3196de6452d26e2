// Stand-in for Minecraft's Goal (see README): AI is not run; goals are only kept.
package net.minecraft.world.entity.ai.goal;

public class Goal {
    public Goal() {}
}
