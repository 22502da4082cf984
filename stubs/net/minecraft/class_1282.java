// Stand-in for Minecraft 1.20.1 (the host): damage source, type only.
package net.minecraft;

public class class_1282 {}
