// Stand-in for Minecraft 1.20.1 (the host): game options; only the perspective.
package net.minecraft;

public class class_315 {
    public class_5498 perspective = class_5498.field_26664;

    public class_5498 method_31044() { return perspective; }
}
