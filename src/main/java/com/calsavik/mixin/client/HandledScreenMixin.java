/*
 * Widens a method_5805 check in class_465.method_25393 so that it always reads as true for
 * class_490 screens. Every other screen subclass keeps the wrapped call's result.
 */
package com.calsavik.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_3936;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_490;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

// Keeps the player inventory screen open while the player is not alive
@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public abstract class HandledScreenMixin<T extends class_1703>
        extends class_437
        implements class_3936<T>
{
    @WrapOperation(
            method = "method_25393",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_746;method_5805()Z"
            )
    )
    private boolean preventClosingScreens(
            class_746 instance,
            Operation<Boolean> original
    ) {
        // The cast to Object is needed for the compiler, because the mixin class and class_490 are
        // unrelated types. At run time this is the target screen.
        return original.call(instance) || (Object) this instanceof class_490;
    }

    /**
     * Exists only to satisfy the class_437 superclass; Mixin never instantiates this class.
     */
    protected HandledScreenMixin(class_2561 title) {
        super(title);
    }
}
