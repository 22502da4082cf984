// Stand-in for Minecraft 1.20.1 (the host): entity pose.
package net.minecraft;

public enum class_4050 { field_18076, field_18079, field_18082 }
