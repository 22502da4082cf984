// Stand-in for Minecraft 1.20.1 (the host): nameable, type only.
package net.minecraft;

public interface class_1275 {}
