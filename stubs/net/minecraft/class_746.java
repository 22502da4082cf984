// Stand-in for Minecraft 1.20.1 (the host): the client's own player; a respawn request is recorded.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_1657 {
    public int respawnRequests;

    public class_746(class_638 world, GameProfile profile) { super(world, new class_2338(0, 0, 0), 0, profile); }

    /**
     * Only counts here; the game sends a respawn request to the server.
     */
    public void method_7331() { respawnRequests++; }
}
