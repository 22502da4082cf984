/*
 * Server-side class_3222 handlers that change behaviour based on the player's soul state. A death
 * at the tail of method_6078 turns enabled players incorporeal with a Death reason. Most other
 * handlers then AND a result with getCorporeal, so a non-corporeal player reads false where a
 * corporeal one keeps the original. One handler cancels method_26284 unless forced, and one sets a
 * pose unconditionally after method_18783.
 */
package com.calsavik.mixin.server;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.authlib.GameProfile;
import com.calsavik.callback.CorporealUpdateCallback;
import com.calsavik.component.ThanatosComponents;

import net.minecraft.class_1282;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4050;
import net.minecraft.class_5321;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Makes dead players incorporeal, lets ghosts skip the end credits, sets the swimming pose after changing worlds, prevents ghosts from sleeping
// Prevents ghosts from changing their spawn point unless forced
// Prevents ghosts from being spectated
@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin
        extends class_1657 {
    @Inject(
            method = "method_6078",
            at = @At("TAIL")
    )
    private void makeDeadPlayersIncorporeal(class_1282 damageSource, CallbackInfo ci) {
        // TAIL injects before the method's final return, so a path that returns earlier never
        // reaches this. Players whose soul state is disabled stay corporeal.
        if (ThanatosComponents.INSTANCE.getSOUL_STATE().get(this).getEnabled()) {
            ThanatosComponents.INSTANCE.getSOUL_STATE().get(this).setCorporeal(false, new CorporealUpdateCallback.Reason.Death());
        }
    }

    @ModifyExpressionValue(
            method = "method_5731",
            at = @At(
                    value = "MIXINEXTRAS:EXPRESSION"
            )
    )
    @Definition(
            id = "registryKey",
            local = @Local(type = class_5321.class)
    )
    @Definition(
            id = "END",
            field = "Lnet/minecraft/class_1937;field_25181:Lnet/minecraft/class_5321;"
    )
    @Expression("registryKey == END")
    private boolean makeGhostsSkipCredits(boolean original) {
        // Rewrites only the registryKey == END comparison. A non-corporeal player sees it as
        // false, so the branch taken for that key is skipped.
        return original && ThanatosComponents.INSTANCE.getSOUL_STATE().get(this).getCorporeal();
    }

    @Inject(
            method = "method_18783",
            at = @At("TAIL")
    )
    private void makeGhostsKeepShort(
            class_3218 origin,
            CallbackInfo ci
    ) {
        // Runs for every player regardless of soul state, after method_18783 has finished.
        this.method_18380(class_4050.field_18079);
    }

    @WrapOperation(
            method = "method_7269",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_3222;method_5805()Z"
            )
    )
    private boolean preventGhostSleep(
            class_3222 instance,
            Operation<Boolean> original
    ) {
        // Checks this player's component rather than instance's, and only when method_5805
        // returned true.
        return original.call(instance) && ThanatosComponents.INSTANCE.getSOUL_STATE().get(this).getCorporeal();
    }

    @Inject(
            method = "method_26284",
            at = @At("HEAD"),
            cancellable = true
    )
    private void preventGhostSpawnPointAdjustment(
            class_5321<class_1937> dimension,
            class_2338 pos,
            float angle,
            boolean forced,
            boolean sendMessage,
            CallbackInfo ci
    ) {
        // For example, a non-corporeal player with forced false has the call cancelled. Forced
        // true, or a corporeal player, lets it run.
        if (!ThanatosComponents.INSTANCE.getSOUL_STATE().get(this).getCorporeal() && !forced) {
            ci.cancel();
        }
    }

    @ModifyReturnValue(
            method = "method_5680",
            at = @At("RETURN")
    )
    private boolean preventGhostSpectation(boolean original) {
        // Gives false for non-corporeal players and the original result otherwise.
        return original && ThanatosComponents.INSTANCE.getSOUL_STATE().get(this).getCorporeal();
    }

    /**
     * Exists only to satisfy the class_1657 constructor; Mixin never instantiates this class.
     */
    public ServerPlayerEntityMixin(class_1937 world, class_2338 pos, float yaw, GameProfile gameProfile) {
        super(world, pos, yaw, gameProfile);
    }
}
