/*
 * Hides or fades parts of class_329 drawing when the local player's soul state is not corporeal.
 * Two handlers cancel whole methods at their start. Two method wrappers set the fourth value of
 * context.method_51422 to 1 or 0 around the original call and restore it afterwards. The
 * health-bar wrapper draws at full value and also shifts its x position through getHealthBarX.
 */
package com.calsavik.mixin.client;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.mojang.blaze3d.systems.RenderSystem;
import com.calsavik.component.ThanatosComponents;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Controls HUD appearing and opacity for incorporeal players
@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public abstract class InGameHudMixin {
    @Shadow
    protected abstract class_1657 method_1737();

    @Inject(
            method = "method_1759",
            at = @At("HEAD"),
            cancellable = true
    )
    private void controlHotbarAppearing(float tickDelta, class_332 context, CallbackInfo ci) {
        // The null check keeps the component lookup from running before a local player exists; in
        // that case the method runs normally.
        if (class_310.method_1551().field_1724 != null) {
            if (!ThanatosComponents.INSTANCE.getSOUL_STATE().get(class_310.method_1551().field_1724).getCorporeal()) {
                ci.cancel();
            }
        }
    }

    @WrapMethod(
            method = "method_1760"
    )
    private void controlStatusBarsOpacity(class_332 context, Operation<Void> original) {
        // With no local player the wrapped method is skipped entirely rather than drawn at full
        // value.
        if (class_310.method_1551().field_1724 == null) return;
        // Enables blending so the value set below can alter what the original call draws.
        RenderSystem.enableBlend();
        context.method_51422(1f, 1f, 1f, ThanatosComponents.INSTANCE.getSOUL_STATE().get(class_310.method_1551().field_1724).getCorporeal() ? 1f : 0f);
        original.call(context);
        // Resets the value to 1 after the call so drawing outside this method is not left at 0.
        context.method_51422(1f, 1f, 1f, 1f);
    }

    @WrapMethod(
            method = "method_37298"
    )
    private void controlHealthBarOpacity(class_332 context, class_1657 player, int x, int y, int lines, int regeneratingHeartIndex, float maxHealth, int lastHealth, int health, int absorption, boolean blinking, Operation<Void> original) {
        if (class_310.method_1551().field_1724 == null) return;
        // Forces full value for the original call, overriding any earlier 0.
        context.method_51422(1f, 1f, 1f, 1f);
        original.call(
                context,
                player,
                ThanatosComponents.INSTANCE.getSOUL_STATE().get(class_310.method_1551().field_1724).getHealthBarX(context, maxHealth, x),
                y,
                lines,
                regeneratingHeartIndex,
                maxHealth,
                lastHealth,
                health,
                absorption,
                blinking
        );
        // Puts back the corporeal-dependent value, the same one controlStatusBarsOpacity sets,
        // instead of leaving it at 1.
        context.method_51422(1f, 1f ,1f, ThanatosComponents.INSTANCE.getSOUL_STATE().get(class_310.method_1551().field_1724).getCorporeal() ? 1f : 0f);
    }

    @Inject(
            method = "method_1754",
            at = @At("HEAD"),
            cancellable = true
    )
    private void controlExperienceBarAppearing(class_332 context, int x, CallbackInfo ci) {
        if (class_310.method_1551().field_1724 != null) {
            if (!ThanatosComponents.INSTANCE.getSOUL_STATE().get(class_310.method_1551().field_1724).getCorporeal()) {
                ci.cancel();
            }
        }
    }
}
