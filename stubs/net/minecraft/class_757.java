// Stand-in for Minecraft 1.20.1 (the host): game renderer, mixin target only.
package net.minecraft;

public class class_757 {}
