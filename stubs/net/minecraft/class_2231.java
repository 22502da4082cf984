// Stand-in for Minecraft 1.20.1 (the host): pressure plate block, mixin target only.
package net.minecraft;

public class class_2231 {}
