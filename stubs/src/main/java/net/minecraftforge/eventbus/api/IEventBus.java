// Stand-in for Forge's event bus interface (see README); standin.Bus implements it.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

/**
 * This interface lacks Forge's unregister and generic-listener methods and keeps only registration
 * and post.
 */
public interface IEventBus {
    void register(Object target);
    <T extends Event> void addListener(Consumer<T> consumer);
    <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer);
    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Consumer<T> consumer);
    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> type, Consumer<T> consumer);
    boolean post(Event event);
}
