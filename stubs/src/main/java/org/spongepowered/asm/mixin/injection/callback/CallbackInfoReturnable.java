// Stand-in for Mixin's CallbackInfoReturnable (see README): holds the return value an injector sets.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> extends CallbackInfo {
    private R returnValue;
    public CallbackInfoReturnable(String name, boolean cancellable, R returnValue) { super(name, cancellable); this.returnValue = returnValue; }
    public R getReturnValue() { return returnValue; }
    public void setReturnValue(R value) { returnValue = value; cancel(); }
}
