// Stand-in for Minecraft 1.20.1 (the host): player inventory, 36 main slots, 4 armor, 1 offhand.
package net.minecraft;

public class class_1661 extends class_1277 {
    private final class_1657 player;

    public class_1661(class_1657 player) {
        super(41);
        this.player = player;
    }

    public class_1799 method_7372(int slot) { return method_5438(36 + slot); }

    // Drops every stack into the player's world.
    public void method_7388() {
        for (class_1799 stack : stacks) if (!stack.method_7960()) player.method_37908().droppedItems.add(stack);
        method_5448();
    }
}
