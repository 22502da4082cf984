// Stand-in for Minecraft 1.20.1 (the host): entity type.
package net.minecraft;

public class class_1299<T> {
    public static final class_1299<class_1657> field_6097 = new class_1299<>();
}
