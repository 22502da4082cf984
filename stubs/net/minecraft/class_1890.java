// Stand-in for Minecraft 1.20.1 (the host): enchantment helper; reads a stack's enchantment level,
// and after a hit calls each enchantment's hit hook.
package net.minecraft;

public class class_1890 {
    public static int method_8225(class_1887 enchantment, class_1799 stack) { return stack.enchantments.getOrDefault(enchantment, 0); }

    // After the user hits the target: each enchantment on the user's main-hand stack (a player's
    // inventory slot 0 here) gets method_8189 with its level.
    public static void method_8213(class_1309 user, class_1297 target) {
        if (user instanceof class_1657 player) player.method_31548().method_5438(0).enchantments.forEach((enchantment, level) -> enchantment.method_8189(user, target, level));
    }
}
