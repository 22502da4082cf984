// Stand-in for Minecraft 1.20.1 (the host): equipment slot.
package net.minecraft;

public enum class_1304 { field_6169, field_6173 }
