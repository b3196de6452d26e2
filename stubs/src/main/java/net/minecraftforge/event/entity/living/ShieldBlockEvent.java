// Stand-in for Forge's ShieldBlockEvent (see README): posted by standin.Game.shieldBlock.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class ShieldBlockEvent extends LivingEvent {
    private final DamageSource source; private float blocked;
    public ShieldBlockEvent(LivingEntity blocker, DamageSource source, float blocked) { super(blocker); this.source = source; this.blocked = blocked; }
    public DamageSource getDamageSource() { return source; }
    /**
     * Forge also has setBlockedDamage, while here it is fixed.
     */
    public float getBlockedDamage() { return blocked; }
}
