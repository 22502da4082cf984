// Stand-in for PlayerAbilityLib: the vanilla abilities the mod grants.
package io.github.ladysnake.pal;

public final class VanillaAbilities {
    public static final PlayerAbility ALLOW_FLYING = new PlayerAbility((abilities, on) -> abilities.allowFlying = on);
    public static final PlayerAbility FLYING = new PlayerAbility((abilities, on) -> abilities.flying = on);
    public static final PlayerAbility INVULNERABLE = new PlayerAbility((abilities, on) -> abilities.invulnerable = on);
}
