// Stand-in for Forge's LivingExperienceDropEvent (see README): posted by standin.Game on a death; the amount is read back.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class LivingExperienceDropEvent extends LivingEvent {
    private final Player attackingPlayer; private int droppedExperience;
    /**
     * The original amount is not kept; Forge also offers getOriginalExperience.
     */
    public LivingExperienceDropEvent(LivingEntity entity, Player attackingPlayer, int originalExperience) {
        super(entity); this.attackingPlayer = attackingPlayer; this.droppedExperience = originalExperience;
    }
    public Player getAttackingPlayer() { return attackingPlayer; }
    public int getDroppedExperience() { return droppedExperience; }
    public void setDroppedExperience(int droppedExperience) { this.droppedExperience = droppedExperience; }
}
