// Stand-in for Minecraft 1.20.1 (the host): in-game HUD, mixin target only.
package net.minecraft;

public class class_329 {}
