// Stand-in for Minecraft 1.20.1 (the host): projectile raycasts, mixin target only.
package net.minecraft;

public class class_1675 {}
