// Stand-in for Minecraft 1.20.1 (the host): chat text, literal or translatable with its key and
// arguments. No language is loaded, so a translatable text reads as its key, as in the game.
package net.minecraft;

import java.util.List;

public class class_2561 {
    public final String key;
    public final List<Object> args;
    private class_2583 style = new class_2583(null);

    private class_2561(String key, Object... args) {
        this.key = key;
        this.args = List.of(args);
    }

    public static class_2561 method_43470(String literal) { return new class_2561(literal); }

    public static class_2561 method_43471(String key) { return new class_2561(key); }

    public static class_2561 method_43469(String key, Object... args) { return new class_2561(key, args); }

    public String getString() { return key; }

    public class_2561 method_27661() { return new class_2561(key, args.toArray()).method_10862(style); }

    public class_2583 method_10866() { return style; }

    public class_2561 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    @Override
    public String toString() { return args.isEmpty() ? key : key + args; }
}
