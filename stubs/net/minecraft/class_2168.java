// Stand-in for Minecraft 1.20.1 (the host): command source of a player or of the console; it
// records the feedback and errors it is sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    public final List<class_2561> feedback = new ArrayList<>();
    public final List<class_2561> errors = new ArrayList<>();
    private final MinecraftServer server;
    private final class_3222 player;
    private final int level;

    public class_2168(MinecraftServer server, class_3222 player, int level) {
        this.server = server;
        this.player = player;
        this.level = level;
    }

    public boolean method_9259(int level) { return this.level >= level; }

    public boolean method_43737() { return player != null; }

    public class_3222 method_44023() { return player; }

    public MinecraftServer method_9211() { return server; }

    public void method_9213(class_2561 message) { errors.add(message); }

    /**
     * broadcastToOps is ignored; the game then also informs other operators.
     */
    public void method_9226(Supplier<class_2561> message, boolean broadcastToOps) { feedback.add(message.get()); }
}
