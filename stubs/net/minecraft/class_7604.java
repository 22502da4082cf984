// Stand-in for Minecraft 1.20.1 (the host): sent message, type only.
package net.minecraft;

public class class_7604 {}
