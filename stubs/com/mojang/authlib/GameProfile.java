// Stand-in for Mojang's authlib: a player's profile, its UUID and name.
package com.mojang.authlib;

import java.util.Objects;
import java.util.UUID;

public final class GameProfile {
    private final UUID id;
    private final String name;

    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() { return id; }

    public String getName() { return name; }

    @Override
    public boolean equals(Object o) { return o instanceof GameProfile p && p.id.equals(id) && p.name.equals(name); }

    @Override
    public int hashCode() { return Objects.hash(id, name); }

    /**
     * Only the name is given here, unlike authlib, whose toString also lists the id.
     */
    @Override
    public String toString() { return name; }
}
