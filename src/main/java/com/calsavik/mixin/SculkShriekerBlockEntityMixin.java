/*
 * Cancels the method_44017 overload that takes class_3218 and class_1297 on class_7133, when the
 * given entity (nullable per its annotation) returns true from method_31747 and is non-corporeal.
 */
package com.calsavik.mixin;

import com.calsavik.component.ThanatosComponents;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5714;
import net.minecraft.class_7133;
import net.minecraft.class_8514;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_7133.class)
public abstract class SculkShriekerBlockEntityMixin extends class_2586 implements class_5714.class_8513<class_8514.class_8516>, class_8514 {
    public SculkShriekerBlockEntityMixin(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    /**
     * The full descriptor in the method string selects this single overload; other overloads of
     * method_44017 are not hooked.
     */
    @Inject(method = "method_44017(Lnet/minecraft/class_3218;Lnet/minecraft/class_1297;)V", at = @At("HEAD"), cancellable = true)
    private void preventIncorporealShrieks(class_3218 world, @Nullable class_1297 attacker, CallbackInfo ci) {
        // Null entities and entities without method_31747 fall through untouched, so only a
        // matching entity's corporeal flag can cancel the call.
        if (attacker == null) return;
        if (!attacker.method_31747()) return;
        if (!ThanatosComponents.INSTANCE.getSOUL_STATE().get(attacker).getCorporeal()) ci.cancel();
    }
}
