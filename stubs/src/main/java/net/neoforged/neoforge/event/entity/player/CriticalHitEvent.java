// Stand-in for NeoForge's CriticalHitEvent (see README): posted by standin.Game.attack; the modifier is read back.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CriticalHitEvent extends PlayerEvent {
    private final Entity target; private float damageModifier;
    /**
     * vanillaCritical is dropped; NeoForge exposes it as isVanillaCritical.
     */
    public CriticalHitEvent(Player player, Entity target, float damageModifier, boolean vanillaCritical) {
        super(player); this.target = target; this.damageModifier = damageModifier;
    }
    public Entity getTarget() { return target; }
    public float getDamageModifier() { return damageModifier; }
    public void setDamageModifier(float mod) { damageModifier = mod; }
}
