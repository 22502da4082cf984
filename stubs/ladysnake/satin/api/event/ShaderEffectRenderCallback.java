// Stand-in for Satin (a renderer, so plain): the event the host fires each frame.
package ladysnake.satin.api.event;

import net.fabricmc.fabric.api.event.Event;

public interface ShaderEffectRenderCallback {
    Event<ShaderEffectRenderCallback> EVENT = new Event<>(listeners -> tickDelta -> listeners.forEach(listener -> listener.renderShaderEffects(tickDelta)));

    void renderShaderEffects(float tickDelta);
}
