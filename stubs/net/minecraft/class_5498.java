// Stand-in for Minecraft 1.20.1 (the host): camera perspective.
package net.minecraft;

public enum class_5498 {
    field_26664, field_26665;

    public boolean method_31034() { return this == field_26664; }
}
