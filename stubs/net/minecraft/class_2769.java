// Stand-in for Minecraft 1.20.1 (the host): block state property, with its first value.
package net.minecraft;

public abstract class class_2769<T extends Comparable<T>> {
    final String name;
    final T first;

    protected class_2769(String name, T first) {
        this.name = name;
        this.first = first;
    }
}
