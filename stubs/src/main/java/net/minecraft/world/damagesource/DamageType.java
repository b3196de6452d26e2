// Stand-in for Minecraft's DamageType (see README): message id and exhaustion of a kind of damage.
package net.minecraft.world.damagesource;

public class DamageType {
    private final String msgId;
    private final float exhaustion;

    public DamageType(String msgId, float exhaustion) { this.msgId = msgId; this.exhaustion = exhaustion; }

    public String msgId() { return msgId; }
    public float exhaustion() { return exhaustion; }
    @Override public String toString() { return msgId; }
}
