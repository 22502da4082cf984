/*
 * Two handlers on class_310.method_1507 keep class_418 screens from being set while the soul state
 * is enabled. The head injection cancels the call outright. Inside the method, the wrapped
 * method_29504 check reads false for enabled players.
 */
package com.calsavik.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.calsavik.component.ThanatosComponents;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_418;
import net.minecraft.class_437;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Removes the death screen for players with the soul state enabled
@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public abstract class MinecraftClientMixin {
    @Shadow
    @Nullable
    public class_746 field_1724;

    @Inject(
            method = "method_1507",
            at = @At("HEAD"),
            cancellable = true
    )
    private void removeDeathScreen(class_437 screen, CallbackInfo ci) {
        // When field_1724 is null the || short-circuits. A class_418 screen is then also cancelled
        // when no local player exists, and the null player is never passed to get.
        if (field_1724 == null || ThanatosComponents.INSTANCE.getSOUL_STATE().get(field_1724).getEnabled()) {
            if (screen instanceof class_418) {
                ci.cancel();
            }
        }
    }

    @WrapOperation(
            method = "method_1507",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_746;method_29504()Z"
            )
    )
    private boolean removeDeathScreen(class_746 instance, Operation<Boolean> original) {
        // For example, method_29504 true with enabled true gives true && false, which is false.
        // Disabled players keep the original result.
        return original.call(instance) && !ThanatosComponents.INSTANCE.getSOUL_STATE().get(instance).getEnabled();
    }
}
