// Stand-in for Minecraft 1.20.1 (the host): tick-aware packet listener, type only.
package net.minecraft;

public interface class_7633 {}
