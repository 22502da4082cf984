// Stand-in for Minecraft 1.20.1 (the host): command registry access, type only.
package net.minecraft;

public class class_7157 {}
