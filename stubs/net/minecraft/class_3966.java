// Stand-in for Minecraft 1.20.1 (the host): entity hit result, type only.
package net.minecraft;

public class class_3966 {}
