// Stand-in for Minecraft 1.20.1 (the host): the server, its world, players, commands and ticks.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MinecraftServer {
    public final class_3218 world = new class_3218(this);
    public final List<class_3222> players = new ArrayList<>();
    public boolean hardcore;
    private final class_2170 commandManager = new class_2170();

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

    // Host: one server tick.
    public void tick() { world.tick(); }
}
