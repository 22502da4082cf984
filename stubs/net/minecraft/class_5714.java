// Stand-in for Minecraft 1.20.1 (the host): game event listener, type only.
package net.minecraft;

public interface class_5714 {
    interface class_8513<T> {
    }
}
