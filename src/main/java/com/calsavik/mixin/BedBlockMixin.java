/*
 * Cancels method_9534 of class_2244 at its head for a player whose SOUL_STATE corporeal flag is
 * false, returning class_1269.field_21466 instead of running the method body.
 */
package com.calsavik.mixin;

import com.calsavik.component.ThanatosComponents;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2383;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2244.class)
public abstract class BedBlockMixin extends class_2383 implements class_2343 {
    protected BedBlockMixin(class_4970.class_2251 settings) {
        super(settings);
    }

    @Inject(
            method = "method_9534",
            at = @At("HEAD"),
            cancellable = true
    )
    private void preventGhostExplosions(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit, CallbackInfoReturnable<class_1269> cir) {
        // Corporeal players fall through and the method runs unmodified. Only a non-corporeal
        // player's call is cut short with the fixed result below, so none of the original body
        // runs, including any block-state or world changes it would make.
        if (ThanatosComponents.INSTANCE.getSOUL_STATE().get(player).getCorporeal()) return;
        cir.setReturnValue(class_1269.field_21466);
    }
}
