// Stand-in for Minecraft 1.20.1 (the host): entity; UUID, world, position, rotation, pose,
// sneaking, air and fall distance. Plain state, no game logic.
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

/**
 * Holds entity state with no physics: method_5773 does nothing, where the game's entity tick
 * updates the entity, and method_17682 gives 1.8 whatever the pose.
 */
public class class_1297 implements class_5568 {
    public enum class_5799 { field_28630 }

    public float field_6017;
    protected UUID uuid = UUID.randomUUID();
    private final class_1937 world;
    private class_243 pos = new class_243(0, 0, 0);
    private float yaw;
    private float pitch;
    private class_4050 pose = class_4050.field_18076;
    private boolean sneaking;
    private int air = 300;

    public class_1297(class_1299<?> type, class_1937 world) { this.world = world; }

    public UUID method_5667() { return uuid; }

    public class_1937 method_37908() { return world; }

    public MinecraftServer method_5682() { return world.method_8503(); }

    public class_243 method_19538() { return pos; }

    public void method_33574(class_243 pos) { this.pos = pos; }

    public double method_23317() { return pos.field_1352; }

    public double method_23318() { return pos.field_1351; }

    public double method_23321() { return pos.field_1350; }

    public float method_36454() { return yaw; }

    public float method_36455() { return pitch; }

    public void method_36456(float yaw) { this.yaw = yaw; }

    public void method_36457(float pitch) { this.pitch = pitch; }

    public boolean method_5715() { return sneaking; }

    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }

    public class_4050 method_18376() { return pose; }

    public void method_18380(class_4050 pose) { this.pose = pose; }

    public void method_18382() {
    }

    public float method_17682() { return 1.8f; }

    public int method_5669() { return air; }

    public void method_5855(int air) { this.air = air; }

    @Override
    public boolean method_31747() { return false; }

    // One tick of this entity.
    public void method_5773() {
    }
}
