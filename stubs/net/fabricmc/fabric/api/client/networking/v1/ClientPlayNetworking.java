// Stand-in for Fabric API: the client's packet receivers by channel, and sending to the server over the
// connection of the client at work.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) { return RECEIVERS.putIfAbsent(channel, handler) == null; }

    public static void send(class_2960 channel, class_2540 buf) { ServerPlayNetworking.receive(class_310.method_1551().connection.server, channel, buf); }

    // Host: a packet from the server reaches this client.
    public static void receive(class_634 connection, class_2960 channel, class_2540 buf) {
        PlayChannelHandler receiver = RECEIVERS.get(channel);
        // Runs on the client thread with a null sender; Fabric API calls handlers on the network
        // thread.
        if (receiver != null) connection.client.run(() -> receiver.receive(connection.client, connection, buf, null));
    }

    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
