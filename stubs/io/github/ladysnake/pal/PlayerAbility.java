// Stand-in for PlayerAbilityLib: an ability, and how it sets the player's abilities.
package io.github.ladysnake.pal;

import java.util.function.BiConsumer;
import net.minecraft.class_1656;

public final class PlayerAbility {
    final BiConsumer<class_1656, Boolean> setter;

    PlayerAbility(BiConsumer<class_1656, Boolean> setter) { this.setter = setter; }
}
