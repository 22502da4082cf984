// Stand-in for Minecraft 1.20.1 (the host): waterloggable, type only.
package net.minecraft;

public interface class_3737 {}
