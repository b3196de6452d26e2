// Stand-in for Minecraft's Abilities (see README): a player's flight and build flags.
package net.minecraft.world.entity.player;

public class Abilities {
    /** invulnerable, flying, mayfly, instabuild (creative), mayBuild. */
    public boolean f_35934_, f_35935_, f_35936_, f_35937_, f_35938_ = true;
    private float flyingSpeed = 0.05F, walkingSpeed = 0.1F;

    public Abilities() {}
    public float m_35942_() { return flyingSpeed; }
    public void m_35943_(float s) { flyingSpeed = s; }
}
