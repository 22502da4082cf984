// Stand-in for Minecraft 1.20.1 (the host): block position.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    public class_243 method_46558() { return new class_243(x + 0.5, y + 0.5, z + 0.5); }

    public int method_10264() { return y; }
}
