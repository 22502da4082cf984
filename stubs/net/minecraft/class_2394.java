// Stand-in for Minecraft 1.20.1 (the host): particle type.
package net.minecraft;

public record class_2394(String name) {}
