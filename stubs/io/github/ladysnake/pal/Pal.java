// Stand-in for PlayerAbilityLib: one ability source per id.
package io.github.ladysnake.pal;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2960;

public final class Pal {
    private static final Map<class_2960, AbilitySource> SOURCES = new HashMap<>();

    public static AbilitySource getAbilitySource(class_2960 id) { return SOURCES.computeIfAbsent(id, key -> new AbilitySource()); }
}
