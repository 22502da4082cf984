// Stand-in for Minecraft 1.20.1 (the host): sound event.
package net.minecraft;

public record class_3414(String name) {}
