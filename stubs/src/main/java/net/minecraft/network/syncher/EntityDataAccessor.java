// Stand-in for Minecraft's EntityDataAccessor (see README): the key of one synched value.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
    /**
     * Id and serializer are dropped, so keys match only by identity, unlike Minecraft, where equal
     * ids match.
     */
    public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) { }
}
