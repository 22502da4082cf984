// Stand-in for Fabric API: the server's packet receivers by channel, and sending to a player's client over the
// in-process connection.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) { return RECEIVERS.putIfAbsent(channel, handler) == null; }

    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        if (player.field_13987.client != null) ClientPlayNetworking.receive(player.field_13987.client, channel, buf);
    }

    // Host: a packet from a client reaches the server, whose receiver runs on the network thread.
    public static void receive(class_3244 handler, class_2960 channel, class_2540 buf) {
        PlayChannelHandler receiver = RECEIVERS.get(channel);
        if (receiver == null) return;
        // The response sender is always null here; Fabric API hands the receiver a working sender.
        Thread network = new Thread(() -> receiver.receive(handler.field_14140.method_5682(), handler.field_14140, handler, buf, null), "Netty Server IO");
        network.start();
        try {
            network.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
