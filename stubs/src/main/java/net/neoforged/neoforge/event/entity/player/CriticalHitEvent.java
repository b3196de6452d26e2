// Stand-in for NeoForge's CriticalHitEvent (see README): posted by standin.Game.attack; the modifier is read back.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CriticalHitEvent extends PlayerEvent {
    private final Entity target; private final float oldDamageModifier; private float damageModifier; private final boolean vanillaCritical;
    public CriticalHitEvent(Player player, Entity target, float damageModifier, boolean vanillaCritical) {
        super(player); this.target = target; this.oldDamageModifier = this.damageModifier = damageModifier; this.vanillaCritical = vanillaCritical;
    }
    public Entity getTarget() { return target; }
    public float getDamageModifier() { return damageModifier; }
    public void setDamageModifier(float mod) { damageModifier = mod; }
    public float getOldDamageModifier() { return oldDamageModifier; }
    public boolean isVanillaCritical() { return vanillaCritical; }
}
