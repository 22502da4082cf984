// Stand-in for Minecraft 1.20.1 (the host): status effect category.
package net.minecraft;

public enum class_4081 { field_18272 }
