// Stand-in for Minecraft 1.20.1 (the host): item stack with its enchantment levels.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);
    private final class_1935 item;
    final Map<class_1887, Integer> enchantments = new HashMap<>();

    public class_1799(class_1935 item) { this.item = item; }

    public boolean method_7960() { return item == null; }

    public void method_7978(class_1887 enchantment, int level) { enchantments.put(enchantment, level); }
}
