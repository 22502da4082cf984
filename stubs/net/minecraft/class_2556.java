// Stand-in for Minecraft 1.20.1 (the host): message type, type only.
package net.minecraft;

public class class_2556 {
    public static class class_7602 {
    }
}
