// Stand-in for Minecraft 1.20.1 (the host): a client's connection to its server-side player.
package net.minecraft;

public class class_634 {
    public final class_310 client;
    public final class_3244 server;

    public class_634(class_310 client, class_3244 server) {
        this.client = client;
        this.server = server;
    }
}
