// Stand-in for Mixin's CallbackInfo (see README): the handle an injector is called with; nothing is woven.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    private final String name;
    /**
     * cancellable is ignored and there is no cancel(), unlike Mixin's CallbackInfo.
     */
    public CallbackInfo(String name, boolean cancellable) { this.name = name; }
}
