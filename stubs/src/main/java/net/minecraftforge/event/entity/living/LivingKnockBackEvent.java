// Stand-in for Forge's LivingKnockBackEvent (see README): posted by standin.Game.knockBack.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingKnockBackEvent extends LivingEvent {
    private float strength; private double ratioX, ratioZ;
    public LivingKnockBackEvent(LivingEntity target, float strength, double ratioX, double ratioZ) {
        super(target); this.strength = strength; this.ratioX = ratioX; this.ratioZ = ratioZ;
    }
    public float getStrength() { return strength; }
    public void setStrength(float strength) { this.strength = strength; }
    /**
     * Forge's event also has setRatioX and setRatioZ, while here both are fixed.
     */
    public double getRatioX() { return ratioX; }
    public double getRatioZ() { return ratioZ; }
}
