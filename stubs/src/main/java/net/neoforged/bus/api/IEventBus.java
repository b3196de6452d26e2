// Stand-in for NeoForge's event bus interface (see README); standin.Bus implements it.
package net.neoforged.bus.api;

import java.util.function.Consumer;

public interface IEventBus {
    void register(Object target);
    <T extends Event> void addListener(Consumer<T> consumer);
    <T extends Event> void addListener(Class<T> type, Consumer<T> consumer);
    <T extends Event> T post(T event);
}
