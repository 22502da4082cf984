// Stand-in for Minecraft 1.20.1 (the host): draw context of a renderer; draws nothing.
package net.minecraft;

public class class_332 {
    private final int scaledWidth;

    public class_332(int scaledWidth) { this.scaledWidth = scaledWidth; }

    public int method_51421() { return scaledWidth; }

    /**
     * Does nothing here; the game sets the shader colour for later draws.
     */
    public void method_51422(float red, float green, float blue, float alpha) {
    }
}
