// Stand-in for Minecraft's DamageType (see README): the message id of a kind of damage.
package net.minecraft.world.damagesource;

/**
 * Keeps only the message id, not the game's scaling or exhaustion.
 */
public class DamageType {
    private final String msgId;

    public DamageType(String msgId) { this.msgId = msgId; }
    public String msgId() { return msgId; }
    @Override public String toString() { return msgId; }
}
