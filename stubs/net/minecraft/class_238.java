// Stand-in for Minecraft 1.20.1 (the host): box, type only.
package net.minecraft;

public class class_238 {}
