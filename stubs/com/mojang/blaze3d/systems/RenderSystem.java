// Stand-in for Minecraft 1.20.1's render system (the host's renderer): does nothing.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void enableBlend() {
    }
}
