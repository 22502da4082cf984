// Stand-in for Minecraft 1.20.1 (the host): handled screen, mixin target only.
package net.minecraft;

public class class_465 {}
