// Stand-in for Minecraft's EntityDataSerializer (see README): data is not sent over a network.
package net.minecraft.network.syncher;

public class EntityDataSerializer<T> {
    public EntityDataSerializer() {}
}
