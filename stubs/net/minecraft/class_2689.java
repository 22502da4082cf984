// Stand-in for Minecraft 1.20.1 (the host): state manager; its builder collects the properties.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2689 {
    public static class class_2690<O, S> {
        final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            // Duplicates are kept here; the game's builder throws on a repeated name.
            this.properties.addAll(List.of(properties));
            return this;
        }
    }
}
