// Stand-in for Minecraft 1.20.1 (the host): attackable, type only.
package net.minecraft;

public interface class_8149 {}
