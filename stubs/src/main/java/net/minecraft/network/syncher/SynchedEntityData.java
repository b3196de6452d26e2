// Stand-in for Minecraft's SynchedEntityData (see README): an entity's tracked values in a plain map.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    public SynchedEntityData(Object entity) { }

    public static <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializer<T> serializer) {
        // Ids start at 0 for each owner class, ignoring superclasses, unlike Minecraft, which
        // numbers on from the parent's ids.
        int id = NEXT_ID.merge(owner, 1, Integer::sum) - 1;
        return new EntityDataAccessor<>(id, serializer);
    }
    public static <T> EntityDataAccessor<T> m_135353_(Class<?> owner, EntityDataSerializer<T> serializer) { return defineId(owner, serializer); }
    public <T> void define(EntityDataAccessor<T> key, T value) { values.put(key, value); }
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) { define(key, value); }
    @SuppressWarnings("unchecked") public <T> T get(EntityDataAccessor<T> key) { return (T) values.get(key); }
    public <T> T m_135370_(EntityDataAccessor<T> key) { return get(key); }
    public <T> void set(EntityDataAccessor<T> key, T value) { values.put(key, value); }
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { set(key, value); }
}
