// Stand-in for Minecraft 1.20.1 (the host): game rules. Each new set starts from the registered
// defaults; a name registered twice fails.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

/**
 * A boolean rule's setter stores the value and ignores the server, unlike the game, which then
 * runs the rule's change callback.
 */
public class class_1928 {
    private static final Map<String, class_4313<?>> KEYS = new LinkedHashMap<>();
    private final Map<class_4313<?>, Object> rules = new HashMap<>();

    public class_1928() {
        for (class_4313<?> key : KEYS.values()) rules.put(key, key.type.factory.get());
    }

    public static <T> class_4313<T> register(String name, class_5198 category, class_4314<T> type) {
        if (KEYS.containsKey(name)) throw new IllegalStateException("Duplicate game rule registration for " + name);
        class_4313<T> key = new class_4313<>(name, type);
        KEYS.put(name, key);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_20746(class_4313<T> key) { return (T) rules.get(key); }

    public boolean method_8355(class_4313<class_4310> key) { return method_20746(key).method_20753(); }

    public enum class_5198 { field_24094 }

    public static final class class_4313<T> {
        private final String name;
        private final class_4314<T> type;

        private class_4313(String name, class_4314<T> type) {
            this.name = name;
            this.type = type;
        }

        public String method_20771() { return name; }
    }

    public static final class class_4314<T> {
        private final Supplier<T> factory;

        public class_4314(Supplier<T> factory) { this.factory = factory; }
    }

    public static class class_4310 {
        private boolean value;

        public class_4310(boolean value) { this.value = value; }

        public boolean method_20753() { return value; }

        public void method_20758(boolean value, MinecraftServer server) { this.value = value; }
    }
}
