// Stand-in for Minecraft's TamableAnimal (see README): tame flag and owner.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class TamableAnimal extends Animal {
    private boolean tame;
    private UUID ownerUUID;
    private LivingEntity owner;

    public TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    public void setTame(boolean b) { m_7105_(b); }
    public void m_7105_(boolean b) { tame = b; }
    public void tame(Player player) { m_21828_(player); }
    public void m_21828_(Player player) { setTame(true); owner = player; ownerUUID = player.getUUID(); }
    /**
     * Gives only the player passed to tame; Minecraft looks the owner up by UUID.
     */
    public LivingEntity m_269323_() { return owner; }
}
