// Stand-in for Minecraft 1.20.1 (the host): the server, its world, players, commands, ticks, and the tasks
// handed to its thread.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MinecraftServer implements Executor {
    public final class_3218 world = new class_3218(this);
    public final List<class_3222> players = new ArrayList<>();
    public boolean hardcore;
    private final class_2170 commandManager = new class_2170();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public boolean method_3754() { return hardcore; }

    public class_2170 method_3734() { return commandManager; }

    // The console's command source.
    public class_2168 method_3739() { return new class_2168(this, null, 4); }

    // Host: a player joins, with its offline profile.
    public class_3222 join(String name) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        class_3222 player = new class_3222(this, world, profile);
        players.add(player);
        world.players.add(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, null, this);
        return player;
    }

    // Only the network thread hands tasks over here; each runs on the server's next tick.
    @Override
    public void execute(Runnable task) { tasks.add(task); }

    // Host: one server tick, after the tasks handed to it since the last one.
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        world.tick();
    }
}
