// Stand-in for Mixin's CallbackInfo (see README): a cancel flag a test can read after calling an injector.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    private final String name; private final boolean cancellable; private boolean cancelled;
    public CallbackInfo(String name, boolean cancellable) { this.name = name; this.cancellable = cancellable; }
    public String getId() { return name; }
    public boolean isCancellable() { return cancellable; }
    public boolean isCancelled() { return cancelled; }
    public void cancel() {
        if (!cancellable) throw new IllegalStateException("not cancellable: " + name);
        cancelled = true;
    }
}
