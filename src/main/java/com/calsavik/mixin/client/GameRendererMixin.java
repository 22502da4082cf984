/*
 * Three handlers on class_757 fold a soul-state corporeal flag into existing boolean results. A
 * false flag can turn a true result false, but a false result is never turned true. Each handler
 * reads state through ThanatosComponents.INSTANCE.getSOUL_STATE() and keeps no state of its own.
 */
package com.calsavik.mixin.client;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.calsavik.component.ThanatosComponents;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

// Prevents block outline rendering for incorporeal players
// Prevents the hurt tilt for dead ghost players
// Prevents the death FOV adjustment for ghost players
@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public abstract class GameRendererMixin implements AutoCloseable {
    @ModifyReturnValue(
            method = "method_3202",
            at = @At("RETURN")
    )
    private boolean removeBlockOutlineForIncorporealPlayers(boolean original) {
        // With no local player in field_1724 the original value passes through unchanged.
        // Otherwise an original true combined with corporeal false gives false.
        return class_310.method_1551().field_1724 != null
            ? original && ThanatosComponents.INSTANCE.getSOUL_STATE().get(class_310.method_1551().field_1724).getCorporeal()
            : original;
    }

    @WrapOperation(
            method = "method_3198",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_1309;method_29504()Z"
            )
    )
    private boolean preventGhostTilt(class_1309 instance, Operation<Boolean> original) {
        // Only entities for which method_31747 returns true get the corporeal check; all others
        // keep the wrapped call's result unchanged.
        if (instance.method_31747()) {
            // The && short-circuits, so the component is read only when the wrapped call returned
            // true.
            return original.call(instance) && ThanatosComponents.INSTANCE.getSOUL_STATE().get(instance).getCorporeal();
        } else {
            return original.call(instance);
        }
    }

    @WrapOperation(
            method = "method_3196",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_1309;method_29504()Z"
            )
    )
    private boolean preventGhostFovAdjustment(class_1309 instance, Operation<Boolean> original) {
        // This is the same logic as preventGhostTilt, applied to the method_29504 call inside
        // method_3196.
        if (instance.method_31747()) {
            return original.call(instance) && ThanatosComponents.INSTANCE.getSOUL_STATE().get(instance).getCorporeal();
        } else {
            return original.call(instance);
        }
    }
}
