// Stand-in for Minecraft 1.20.1 (the host): enchantment target.
package net.minecraft;

public enum class_1886 { field_9080, field_9074 }
