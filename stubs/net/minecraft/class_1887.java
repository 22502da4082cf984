// Stand-in for Minecraft 1.20.1 (the host): enchantment; the game calls method_8189 after a hit.
package net.minecraft;

public class class_1887 {
    public enum class_1888 { field_9088 }

    protected class_1887(class_1888 rarity, class_1886 target, class_1304[] slots) {
    }

    public int method_8183() { return 1; }

    public void method_8189(class_1309 user, class_1297 target, int level) {
    }
}
