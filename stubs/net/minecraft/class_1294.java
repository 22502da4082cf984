// Stand-in for Minecraft 1.20.1 (the host): the vanilla status effects the mod names.
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_38092 = new class_1291(class_4081.field_18272, 0);
    public static final class_1291 field_5900 = new class_1291(class_4081.field_18272, 0);
}
