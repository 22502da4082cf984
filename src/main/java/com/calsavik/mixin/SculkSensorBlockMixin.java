/*
 * Cancels method_9591 of class_5703 at its head when the cause entity returns true from
 * method_31747 and is non-corporeal.
 */
package com.calsavik.mixin;

import com.calsavik.component.ThanatosComponents;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3737;
import net.minecraft.class_4970;
import net.minecraft.class_5703;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_5703.class)
public abstract class SculkSensorBlockMixin extends class_2237 implements class_3737 {
    protected SculkSensorBlockMixin(class_4970.class_2251 settings) {
        super(settings);
    }

    @Inject(method = "method_9591", at = @At("HEAD"), cancellable = true)
    private void preventHearingGhosts(class_1937 world, class_2338 pos, class_2680 state, class_1297 cause, CallbackInfo ci) {
        // A null cause, or any entity without method_31747, leaves the method running normally.
        // The checks are ordered so the component is read only for a non-null entity that passes
        // method_31747.
        if (cause == null) return;
        if (!cause.method_31747()) return;
        if (!ThanatosComponents.INSTANCE.getSOUL_STATE().get(cause).getCorporeal()) ci.cancel();
    }
}
