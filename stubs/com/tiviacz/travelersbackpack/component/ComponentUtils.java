// Stand-in for Traveler's Backpack: each player's backpack component.
package com.tiviacz.travelersbackpack.component;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import net.minecraft.class_1657;

public final class ComponentUtils {
    private static final Map<class_1657, TravelersBackpackComponent> COMPONENTS = new WeakHashMap<>();

    public static Optional<TravelersBackpackComponent> getComponentOptional(class_1657 player) {
        return Optional.of(COMPONENTS.computeIfAbsent(player, p -> new TravelersBackpackComponent()));
    }
}
