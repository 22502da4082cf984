// Stand-in for Minecraft 1.20.1 (the host): registry wrapper, type only.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
