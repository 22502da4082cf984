/*
 * Changes class_1657 behaviour based on the SOUL_STATE corporeal flag. These hooks skip the
 * method_31747 guard used elsewhere because the target is class_1657 itself. Two private @Unique
 * helpers do the shared work: one cancels a void method and the other forces a given return value,
 * each only when the flag is false. The remaining hooks fold the flag into a returned enum or
 * boolean, or into the result of a wrapped inner call.
 */
package com.calsavik.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.calsavik.component.ThanatosComponents;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_4048;
import net.minecraft.class_4050;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin extends class_1309 {
    protected PlayerEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Inject(method = "method_18377", at = @At("HEAD"), cancellable = true)
    private void compactGhosts(class_4050 pose, CallbackInfoReturnable<class_4048> cir) {
        // For a non-corporeal player, every pose returns dimensions of 0.6 by 0.6, built fresh by
        // method_18385 on each call.
        checkIncorporeal(class_4048.method_18385(0.6f, 0.6f), cir);
    }

    @Inject(method = "method_18394", at = @At("HEAD"), cancellable = true)
    private void shortenGhosts(class_4050 pose, class_4048 dimensions, CallbackInfoReturnable<Float> cir) {
            // This test reads only the dimensions argument, not the soul state. Any dimensions
            // whose field_18068 equals 0.6f return 0.4f, which matches the 0.6 by 0.6 size above
            // and also any other dimensions with that field value.
            if (dimensions.field_18068 == 0.6f) {
                cir.setReturnValue(0.4f);
            }
    }

    @ModifyReturnValue(method = "method_33570", at = @At("RETURN"))
    private class_1297.class_5799 preventMoveEffectsWhileIncorporeal(class_1297.class_5799 original) {
        // A non-corporeal player always gets class_5799.field_28630, whatever the original value
        // was.
        if (!ThanatosComponents.INSTANCE.getSOUL_STATE().get(this).getCorporeal()) return class_1297.class_5799.field_28630;
        return original;
    }

    @Inject(method = "method_7324", at = @At("HEAD"), cancellable = true)
    private void preventAttackingWhileIncorporeal(CallbackInfo ci) {
        checkIncorporeal(ci);
    }

    @ModifyReturnValue(method = "method_21701", at = @At("RETURN"))
    private boolean preventBlockBreakingWhileIncorporeal(boolean original) {
        // OR pattern: the result is true for any non-corporeal player.
        return original || !ThanatosComponents.INSTANCE.getSOUL_STATE().get(this).getCorporeal();
    }

    @WrapOperation(method = "method_5746", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1657;method_7325()Z"))
    private boolean preventIncorporealSplashing(class_1657 instance, Operation<Boolean> original) {
        // Only the method_7325 result seen inside method_5746 changes; calls to method_7325 from
        // elsewhere are unaffected.
        return original.call(instance) || !ThanatosComponents.INSTANCE.getSOUL_STATE().get(instance).getCorporeal();
    }

    @WrapOperation(method = "method_6007", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1657;method_29504()Z"))
    private boolean allowGhostMovement(class_1657 instance, Operation<Boolean> original) {
        // Inside method_6007, the method_29504 check yields false for a non-corporeal player,
        // whatever its original result.
        return original.call(instance) && ThanatosComponents.INSTANCE.getSOUL_STATE().get(instance).getCorporeal();
    }

    /**
     * Shared by void head injections; cancelling at HEAD skips the whole target body.
     */
    @Unique
    private void checkIncorporeal(CallbackInfo ci) {
        if (!ThanatosComponents.INSTANCE.getSOUL_STATE().get(this).getCorporeal()) {
            ci.cancel();
        }
    }

    /**
     * Counterpart for methods with a return value. setReturnValue on a cancellable callback ends
     * the target with returnValue, so the caller must pass a value of the target's return type.
     */
    @Unique
    private <T> void checkIncorporeal(T returnValue, CallbackInfoReturnable<T> cir) {
        if (!ThanatosComponents.INSTANCE.getSOUL_STATE().get(this).getCorporeal()) {
            cir.setReturnValue(returnValue);
        }
    }
}
