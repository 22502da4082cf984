// Stand-in for Minecraft 1.20.1 (the host): sculk shrieker block entity, mixin target only.
package net.minecraft;

public class class_7133 {}
