// Stand-in for Minecraft 1.20.1 (the host): server-side player, with its connection and op level.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244(this);
    public int opLevel;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, new class_2338(0, 0, 0), 0, profile);
    }

    public void method_14252(int level) { field_7520 = level; }

    /**
     * Progress is not clamped here, while the game keeps it between 0 and just under one level.
     */
    public void method_14228(int points) { field_7510 = (float) points / method_7349(); }

    public boolean method_5687(int level) { return opLevel >= level; }

    public class_2168 method_5671() { return new class_2168(method_5682(), this, opLevel); }

    // Host: the player right-clicks an entity.
    public class_1269 rightClick(class_1297 entity) {
        return UseEntityCallback.EVENT.invoker().interact(this, method_37908(), class_1268.field_5808, entity, null);
    }
}
