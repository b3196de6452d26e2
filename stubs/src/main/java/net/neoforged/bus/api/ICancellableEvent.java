// Stand-in for NeoForge's cancellable-event marker (see README); the flag lives on Event.
package net.neoforged.bus.api;

public interface ICancellableEvent {
    void setCanceled(boolean canceled);
    boolean isCanceled();
}
