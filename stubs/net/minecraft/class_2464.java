// Stand-in for Minecraft 1.20.1 (the host): block render type.
package net.minecraft;

public enum class_2464 { field_11458 }
