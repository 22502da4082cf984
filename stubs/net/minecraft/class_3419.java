// Stand-in for Minecraft 1.20.1 (the host): sound category.
package net.minecraft;

public enum class_3419 { field_15245, field_15248 }
