// Stand-in for NeoForge's cancellable-event marker (see README); the flag lives on Event.
package net.neoforged.bus.api;

public interface ICancellableEvent {
    /**
     * There is no setCanceled here, unlike NeoForge.
     */
    boolean isCanceled();
}
