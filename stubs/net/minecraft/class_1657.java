// Stand-in for Minecraft 1.20.1 (the host): player; profile, inventory, hunger, xp, abilities.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;

/**
 * Next-level experience is always 7 + 2 × level, unlike the game, whose cost grows faster from
 * level 15: at level 20 this gives 47, the game 62.
 */
public class class_1657 extends class_1309 {
    public int field_7520;
    public float field_7510;
    private final GameProfile profile;
    private final class_1661 inventory = new class_1661(this);
    private final class_1702 hunger = new class_1702();
    private final class_1656 abilities = new class_1656();

    public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile profile) {
        super(class_1299.field_6097, world);
        this.profile = profile;
        uuid = profile.getId();
        method_33574(new class_243(pos.x(), pos.y(), pos.z()));
        method_36456(yaw);
        EntityComponentFactoryRegistry.attach(this);
    }

    public GameProfile method_7334() { return profile; }

    public class_2561 method_5477() { return class_2561.method_43470(profile.getName()); }

    public boolean method_7325() { return false; }

    public class_1661 method_31548() { return inventory; }

    public class_1702 method_7344() { return hunger; }

    public class_1656 method_31549() { return abilities; }

    // Points needed for the next level.
    public int method_7349() { return 7 + 2 * field_7520; }

    public class_3419 method_5634() { return class_3419.field_15248; }

    @Override
    public boolean method_31747() { return true; }

    // A player's tick, on either side, ticks its components.
    @Override
    public void method_5773() { EntityComponentFactoryRegistry.tick(this); }
}
