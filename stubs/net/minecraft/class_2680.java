// Stand-in for Minecraft 1.20.1 (the host): block state, a block and its property values.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Object> values = new HashMap<>();

    class_2680(class_2248 block, List<class_2769<?>> properties) {
        this.block = block;
        for (class_2769<?> property : properties) values.put(property, property.first);
    }

    public class_2248 method_26204() { return block; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property.name);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        method_11654(property);
        // A new state is built on every call, while the game reuses one state for each value
        // combination, so == comparisons differ.
        class_2680 state = new class_2680(block, List.of());
        state.values.putAll(values);
        state.values.put(property, value);
        return state;
    }
}
