/*
 * Applies to method_9534 of class_4969 the same head check used for class_2244: when the
 * interacting player's corporeal flag is false, the call ends immediately with
 * class_1269.field_21466.
 */
package com.calsavik.mixin;

import com.calsavik.component.ThanatosComponents;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4969;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4969.class)
public abstract class RespawnAnchorBlockMixin extends class_2248 {
    protected RespawnAnchorBlockMixin(class_4970.class_2251 settings) {
        super(settings);
    }

    @Inject(
            method = "method_9534",
            at = @At("HEAD"),
            cancellable = true
    )
    private void preventGhostExplosions(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit, CallbackInfoReturnable<class_1269> cir) {
        // Corporeal players return without touching the callback, so the original method runs in
        // full. For others none of the original body executes, including any block-state or world
        // changes it would make.
        if (ThanatosComponents.INSTANCE.getSOUL_STATE().get(player).getCorporeal()) return;
        cir.setReturnValue(class_1269.field_21466);
    }
}
