// Stand-in for Minecraft 1.20.1 (the host): item.
package net.minecraft;

public class class_1792 implements class_1935 {
    public static class class_1793 {
    }

    public class_1792(class_1793 settings) {
    }
}
