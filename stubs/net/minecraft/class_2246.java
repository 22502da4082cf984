// Stand-in for Minecraft 1.20.1 (the host): the vanilla blocks the mod names. The stand-in has no
// game data, so each is registered under its field name.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = block("field_10124");
    public static final class_2248 field_10266 = block("field_10266");
    public static final class_2248 field_23860 = block("field_23860");
    public static final class_2248 field_10453 = block("field_10453");
    public static final class_2248 field_10114 = block("field_10114");

    private static class_2248 block(String name) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960("minecraft", name), new class_2248(new class_4970.class_2251()));
    }
}
