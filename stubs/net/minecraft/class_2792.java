// Stand-in for Minecraft 1.20.1 (the host): server play packet listener, type only.
package net.minecraft;

public interface class_2792 {}
