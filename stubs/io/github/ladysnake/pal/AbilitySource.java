// Stand-in for PlayerAbilityLib: a source grants and revokes abilities; a player has an ability
// while any source grants it, and its abilities follow.
package io.github.ladysnake.pal;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import net.minecraft.class_1657;

public final class AbilitySource {
    private static final Map<class_1657, Map<PlayerAbility, Set<AbilitySource>>> GRANTS = new WeakHashMap<>();

    public boolean grantTo(class_1657 player, PlayerAbility ability) { return update(player, ability, true); }

    public boolean revokeFrom(class_1657 player, PlayerAbility ability) { return update(player, ability, false); }

    private boolean update(class_1657 player, PlayerAbility ability, boolean grant) {
        Set<AbilitySource> sources = GRANTS.computeIfAbsent(player, p -> new HashMap<>()).computeIfAbsent(ability, a -> new HashSet<>());
        boolean changed = grant ? sources.add(this) : sources.remove(this);
        ability.setter.accept(player.method_31549(), !sources.isEmpty());
        return changed;
    }
}
