// Stand-in for Minecraft 1.20.1 (the host): inventory of a fixed size. An index outside gives the
// empty stack and setting it does nothing, as in the game.
package net.minecraft;

import java.util.Arrays;

public class class_1277 {
    protected final class_1799[] stacks;

    public class_1277(int size) {
        stacks = new class_1799[size];
        method_5448();
    }

    public int method_5439() { return stacks.length; }

    public class_1799 method_5438(int slot) { return slot >= 0 && slot < stacks.length ? stacks[slot] : class_1799.field_8037; }

    public void method_5447(int slot, class_1799 stack) {
        if (slot >= 0 && slot < stacks.length) stacks[slot] = stack;
    }

    public void method_5448() { Arrays.fill(stacks, class_1799.field_8037); }

    public boolean method_5442() { return Arrays.stream(stacks).allMatch(class_1799::method_7960); }
}
