// Stand-in for Minecraft 1.20.1 (the host): the particle types the mod names.
package net.minecraft;

public class class_2398 {
    public static final class_2394 field_11220 = new class_2394("field_11220");
    public static final class_2394 field_22246 = new class_2394("field_22246");
    public static final class_2394 field_23114 = new class_2394("field_23114");
}
