// Stand-in for Minecraft 1.20.1 (the host): key binding. The host holds it down and presses it.
package net.minecraft;

public class class_304 {
    public final String translationKey;
    public final int code;
    public final String category;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    public boolean method_1434() { return pressed; }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    // Host: the key goes down (counting one press) or up.
    public void method_23481(boolean down) {
        // Counts a press here; the game's setPressed only sets the state.
        if (down && !pressed) timesPressed++;
        pressed = down;
    }
}
