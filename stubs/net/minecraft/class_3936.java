// Stand-in for Minecraft 1.20.1 (the host): screen handler provider, type only.
package net.minecraft;

public interface class_3936<T> {}
