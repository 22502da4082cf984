// Stand-in for the Mixin library: a callback that carries a return value, type only.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> extends CallbackInfo {
    /**
     * Ignores the value, unlike Mixin, which stores it and cancels.
     */
    public void setReturnValue(R value) {
    }
}
