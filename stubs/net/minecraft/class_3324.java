// Stand-in for Minecraft 1.20.1 (the host): player manager, mixin target only.
package net.minecraft;

public class class_3324 {}
