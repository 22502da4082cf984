// Stand-in for Minecraft 1.20.1 (the host): recipe category.
package net.minecraft;

public enum class_7800 { field_40642 }
