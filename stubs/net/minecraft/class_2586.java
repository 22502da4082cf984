// Stand-in for Minecraft 1.20.1 (the host): block entity, its type and position.
package net.minecraft;

public class class_2586 {
    final class_2591<?> type;
    final class_2338 pos;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.pos = pos;
    }
}
