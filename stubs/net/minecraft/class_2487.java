// Stand-in for Minecraft 1.20.1 (the host): NBT compound; booleans, ints, strings and UUIDs by key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public void method_10556(String key, boolean value) { values.put(key, value); }

    /**
     * A key holding another type throws ClassCastException here, while the game's getters return
     * the default.
     */
    public boolean method_10577(String key) { return (Boolean) values.getOrDefault(key, false); }

    public void method_10569(String key, int value) { values.put(key, value); }

    public int method_10550(String key) { return (Integer) values.getOrDefault(key, 0); }

    public void method_10582(String key, String value) { values.put(key, value); }

    public String method_10558(String key) { return (String) values.getOrDefault(key, ""); }

    public void method_25927(String key, UUID value) { values.put(key, value); }

    public UUID method_25926(String key) { return (UUID) values.get(key); }
}
