// Stand-in for Forge's ShieldBlockEvent (see README): posted by standin.Game.shieldBlock.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class ShieldBlockEvent extends LivingEvent {
    private final DamageSource source; private final float originalBlocked; private float blocked; private boolean shieldTakesDamage = true;
    public ShieldBlockEvent(LivingEntity blocker, DamageSource source, float blocked) { super(blocker); this.source = source; this.originalBlocked = this.blocked = blocked; }
    public DamageSource getDamageSource() { return source; }
    public float getOriginalBlockedDamage() { return originalBlocked; }
    public float getBlockedDamage() { return blocked; }
    public void setBlockedDamage(float blocked) { this.blocked = blocked; }
    public boolean shieldTakesDamage() { return shieldTakesDamage; }
    public void setShieldTakesDamage(boolean v) { shieldTakesDamage = v; }
}
