// Stand-in for Minecraft 1.20.1 (the host): chat message handler, mixin target only.
package net.minecraft;

public class class_7594 {}
