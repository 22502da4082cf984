// Stand-in for Minecraft 1.20.1 (the host): a player's server-side connection; the client
// connected to it, if any.
package net.minecraft;

public class class_3244 {
    public class_3222 field_14140;
    public class_634 client;

    public class_3244(class_3222 player) { field_14140 = player; }
}
