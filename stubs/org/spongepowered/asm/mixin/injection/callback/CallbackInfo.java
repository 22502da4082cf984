// Stand-in for the Mixin library: the callback handed to an injector, type only.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    /**
     * Does nothing here; the real callback marks the call cancelled.
     */
    public void cancel() {
    }
}
