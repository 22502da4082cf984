// Stand-in for Minecraft 1.20.1 (the host): entity dimensions.
package net.minecraft;

public class class_4048 {
    public final float field_18068;

    private class_4048(float height) { field_18068 = height; }

    /**
     * The width is dropped here; the game's dimensions keep it.
     */
    public static class_4048 method_18385(float width, float height) { return new class_4048(height); }
}
