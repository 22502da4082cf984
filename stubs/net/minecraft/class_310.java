// Stand-in for Minecraft 1.20.1 (the host): the client, with its player, world, options and
// camera. Several clients may run in one process here; method_1551 gives the one at work.
package net.minecraft;

import ladysnake.satin.api.event.ShaderEffectRenderCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    public class_634 connection;
    private class_1297 cameraEntity;

    /**
     * Null until some client has run; the game sets its one instance when the client is built.
     */
    public static class_310 method_1551() { return instance; }

    public void method_1504(class_1297 entity) { cameraEntity = entity; }

    public class_1297 method_1560() { return cameraEntity; }

    // Host: connects this client to a server-side player, in process.
    public void connect(class_3222 player) {
        connection = new class_634(this, player.field_13987);
        player.field_13987.client = connection;
        field_1687 = new class_638();
        run(this::track);
        method_1504(field_1724);
    }

    // Host: one client tick, the start-of-tick events, the world's tick, the end-of-tick events.
    public void tick() {
        run(() -> {
            ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
            if (field_1687 != null) {
                track();
                field_1687.tick();
            }
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        });
    }

    // Host: one frame.
    public void render(float tickDelta) { run(() -> ShaderEffectRenderCallback.EVENT.invoker().renderShaderEffects(tickDelta)); }

    // Host: runs the action as this client.
    public void run(Runnable action) {
        class_310 previous = instance;
        instance = this;
        try {
            action.run();
        } finally {
            instance = previous == null ? this : previous;
        }
    }

    // The entity tracker: each server player's copy in this client's world follows its place and
    // effects; new players get a copy.
    private void track() {
        class_3222 self = connection.server.field_14140;
        for (class_1657 player : self.method_37908().method_18456()) {
            class_1657 copy = field_1687.method_18470(player.method_5667());
            if (copy == null) {
                copy = player == self ? (field_1724 = new class_746(field_1687, player.method_7334())) : new class_745(field_1687, player.method_7334());
                field_1687.players.add(copy);
            }
            copy.method_33574(player.method_19538());
            copy.method_36456(player.method_36454());
            copy.method_36457(player.method_36455());
            for (class_1293 effect : copy.method_6026().toArray(new class_1293[0])) copy.method_6016(effect.method_5579());
            for (class_1293 effect : player.method_6026()) copy.method_6092(effect);
        }
    }
}
