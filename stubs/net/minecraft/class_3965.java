// Stand-in for Minecraft 1.20.1 (the host): block hit result, type only.
package net.minecraft;

public class class_3965 {}
