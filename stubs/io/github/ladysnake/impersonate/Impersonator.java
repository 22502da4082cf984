// Stand-in for the Impersonate library: a player's impersonations by key; the profile shown is
// that of the latest active one.
package io.github.ladysnake.impersonate;

import com.mojang.authlib.GameProfile;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.class_1657;
import net.minecraft.class_2960;

public final class Impersonator {
    private static final Map<class_1657, Impersonator> IMPERSONATORS = new WeakHashMap<>();
    private final Map<class_2960, GameProfile> impersonations = new LinkedHashMap<>();

    public static Impersonator get(class_1657 player) { return IMPERSONATORS.computeIfAbsent(player, p -> new Impersonator()); }

    public void impersonate(class_2960 key, GameProfile profile) {
        impersonations.remove(key);
        impersonations.put(key, profile);
    }

    public GameProfile stopImpersonation(class_2960 key) { return impersonations.remove(key); }

    public GameProfile getImpersonatedProfile() {
        return impersonations.values().stream().reduce((first, second) -> second).orElse(null);
    }
}
