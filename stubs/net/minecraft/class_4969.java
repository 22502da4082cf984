// Stand-in for Minecraft 1.20.1 (the host): respawn anchor block, mixin target only.
package net.minecraft;

public class class_4969 {}
