// Stand-in for Minecraft 1.20.1 (the host): status effect type.
package net.minecraft;

public class class_1291 {
    /**
     * Category and color are dropped here; the game keeps both.
     */
    protected class_1291(class_4081 category, int color) {
    }
}
