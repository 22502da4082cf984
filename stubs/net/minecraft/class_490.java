// Stand-in for Minecraft 1.20.1 (the host): inventory screen, type only.
package net.minecraft;

public class class_490 {}
