// Stand-in for Minecraft 1.20.1 (the host): sculk sensor block, mixin target only.
package net.minecraft;

public class class_5703 {}
