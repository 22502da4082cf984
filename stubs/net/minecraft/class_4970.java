// Stand-in for Minecraft 1.20.1 (the host): the base of blocks, with its settings.
package net.minecraft;

public abstract class class_4970 {
    public static class class_2251 {
        /**
         * Copies nothing here; the game copies the given block's settings.
         */
        public static class_2251 method_9630(class_4970 block) { return new class_2251(); }

        public class_2251 method_22488() { return this; }
    }

    protected class_4970(class_2251 settings) {
    }

    public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }
}
