/*
 * Adjusts two calls inside class_3244.method_12068 for the player this handler holds in
 * field_14140. Players that Thanatos.Util.canRespawn rejects skip the class_3324.method_14556 call
 * and keep their current player object. Players with the soul state enabled see method_3754 as
 * false.
 */
package com.calsavik.mixin.server;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.calsavik.Thanatos;
import com.calsavik.component.ThanatosComponents;

import net.minecraft.class_2792;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_5629;
import net.minecraft.class_7633;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

// Skips respawning for players that are not allowed to respawn
// Keeps players with the soul state enabled out of hardcore spectator mode
@Mixin(class_3244.class)
public abstract class ServerPlayNetworkHandlerMixin
        implements class_5629, class_7633, class_2792
{
    /**
     * Mirrors the target's field_14140 so that preventHardcoreSpectators can read this player's
     * soul state.
     */
    @Shadow
    public class_3222 field_14140;

    @WrapOperation(
            method = "method_12068",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_3324;method_14556(Lnet/minecraft/class_3222;Z)Lnet/minecraft/class_3222;"
            )
    )
    private class_3222 preventDisallowedRespawning(
            class_3324 instance,
            class_3222 player,
            boolean alive,
            Operation<class_3222> original
    ) {
        // Returning the argument unchanged means method_12068 continues with the same player
        // instance, and the alive flag is ignored.
        if (!Thanatos.Util.INSTANCE.canRespawn(player)) return player;
        return original.call(
                instance,
                player,
                alive
        );
    }

    @WrapOperation(
            method = "method_12068",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/server/MinecraftServer;method_3754()Z"
            )
    )
    private boolean preventHardcoreSpectators(
            MinecraftServer instance,
            Operation<Boolean> original
    ) {
        // Disabled players get the server's real answer; enabled ones always get false, whatever
        // the server returns.
        if (!ThanatosComponents.INSTANCE.getSOUL_STATE().get(field_14140).getEnabled()) {
            return original.call(instance);
        }
        return false;
    }
}
