// Stand-in for Minecraft 1.20.1 (the host): the sound events the mod names.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14931 = new class_3414("field_14931");
    public static final class_3414 field_14580 = new class_3414("field_14580");
    public static final class_3414 field_15136 = new class_3414("field_15136");
    public static final class_3414 field_15082 = new class_3414("field_15082");
    public static final class_3414 field_23060 = new class_3414("field_23060");
    public static final class_3414 field_15131 = new class_3414("field_15131");
}
