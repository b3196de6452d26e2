// Stand-in for NeoForge's Event base (see README); the cancel flag of ICancellableEvent is kept here.
package net.neoforged.bus.api;

public class Event {
    private boolean canceled;
    public Event() {}
    /**
     * Always false, since nothing sets it here, unlike NeoForge's setCanceled.
     */
    public boolean isCanceled() { return canceled; }
}
