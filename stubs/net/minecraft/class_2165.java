// Stand-in for Minecraft 1.20.1 (the host): command output, type only.
package net.minecraft;

public interface class_2165 {}
