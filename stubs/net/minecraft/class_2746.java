// Stand-in for Minecraft 1.20.1 (the host): boolean block state property, values true and false.
package net.minecraft;

public class class_2746 extends class_2769<Boolean> {
    private class_2746(String name) { super(name, true); }

    public static class_2746 method_11825(String name) { return new class_2746(name); }
}
