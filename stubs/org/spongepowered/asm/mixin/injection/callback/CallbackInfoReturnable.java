// Stand-in for the Mixin library: a callback that carries a return value; setting one cancels.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> extends CallbackInfo {
    private R returnValue;

    public void setReturnValue(R value) { returnValue = value; cancel(); }

    public R getReturnValue() { return returnValue; }
}
