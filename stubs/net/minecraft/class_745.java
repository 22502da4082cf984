// Stand-in for Minecraft 1.20.1 (the host): another player as a client sees it.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_745 extends class_1657 {
    public class_745(class_638 world, GameProfile profile) { super(world, new class_2338(0, 0, 0), 0, profile); }
}
