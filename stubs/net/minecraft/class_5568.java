// Stand-in for Minecraft 1.20.1 (the host): entity-like.
package net.minecraft;

public interface class_5568 {
    boolean method_31747();
}
