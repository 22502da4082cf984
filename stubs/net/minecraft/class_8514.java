// Stand-in for Minecraft 1.20.1 (the host): game event listener holder, type only.
package net.minecraft;

public interface class_8514 {
    interface class_8516 {
    }
}
