// Stand-in for Minecraft 1.20.1 (the host): registry key, type only.
package net.minecraft;

public class class_5321<T> {}
