// Stand-in for Minecraft 1.20.1 (the host): hand.
package net.minecraft;

public enum class_1268 { field_5808 }
