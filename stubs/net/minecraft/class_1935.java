// Stand-in for Minecraft 1.20.1 (the host): something that stands for an item, type only.
package net.minecraft;

public interface class_1935 {
}
