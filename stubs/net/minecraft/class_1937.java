// Stand-in for Minecraft 1.20.1 (the host): world; players, block states and block entities,
// redstone power that the host sets, game rules, and the sounds, particles and dropped items it
// records. Plain state, no game logic.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

/**
 * Records sounds, particles and dropped items in lists for the host to read instead of sending
 * them to players, and sets blocks without the neighbor updates and placement or removal callbacks
 * the game runs.
 */
public abstract class class_1937 {
    public record Sound(class_3414 sound, double x, double y, double z) {}

    public record Particle(class_2394 type, double x, double y, double z) {}

    public final boolean field_9236;
    public final class_5819 field_9229 = new class_5819();
    public final List<class_1657> players = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<class_1799> droppedItems = new ArrayList<>();
    private final class_1928 gameRules = new class_1928();
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private final Set<class_2338> powered = new HashSet<>();

    protected class_1937(boolean isClient) { field_9236 = isClient; }

    public class_1928 method_8450() { return gameRules; }

    public MinecraftServer method_8503() { return null; }

    public List<? extends class_1657> method_18456() { return players; }

    public class_1657 method_18470(UUID uuid) {
        return players.stream().filter(player -> player.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2246.field_10124.method_9564()); }

    // Sets the state; a new block that provides a block entity gets a fresh one.
    public boolean method_8501(class_2338 pos, class_2680 state) {
        class_2680 old = states.put(pos, state);
        if (old == null || old.method_26204() != state.method_26204()) {
            blockEntities.remove(pos);
            if (state.method_26204() instanceof class_2343 provider) {
                class_2586 blockEntity = provider.method_10123(pos, state);
                if (blockEntity != null) blockEntities.put(pos, blockEntity);
            }
        }
        // Always true, unlike the game, which answers false when the new state equals the old one.
        return true;
    }

    /**
     * Answers only from positions the host marks through setPowered, where the game works power
     * out from neighboring blocks.
     */
    public boolean method_49803(class_2338 pos) { return powered.contains(pos); }

    // Host: redstone power reaching the position.
    public void setPowered(class_2338 pos, boolean power) {
        if (power) powered.add(pos); else powered.remove(pos);
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(sound, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5));
    }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        sounds.add(new Sound(sound, x, y, z));
    }

    public void method_8406(class_2394 type, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        particles.add(new Particle(type, x, y, z));
    }

    public void method_8466(class_2394 type, boolean force, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        method_8406(type, x, y, z, velocityX, velocityY, velocityZ);
    }

    // Host: one world tick, the players and then each block entity through its block's ticker.
    public void tick() {
        for (class_1657 player : List.copyOf(players)) player.method_5773();
        for (class_2586 blockEntity : List.copyOf(blockEntities.values())) tick(blockEntity);
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tick(T blockEntity) {
        class_2680 state = method_8320(blockEntity.pos);
        if (!(state.method_26204() instanceof class_2343 provider)) return;
        class_5558<T> ticker = provider.method_31645(this, state, (class_2591<T>) blockEntity.type);
        if (ticker != null) ticker.tick(this, blockEntity.pos, state, blockEntity);
    }
}
