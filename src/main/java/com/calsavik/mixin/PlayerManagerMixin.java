/*
 * Two hooks on class_3324. At the head of method_14556, a non-corporeal player is set corporeal
 * with a Respawn reason before the method body runs. In method_44791, each per-recipient delivery
 * call is kept or skipped according to Thanatos.Util.canSeeThatGhost.
 */
package com.calsavik.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.calsavik.Thanatos;
import com.calsavik.callback.CorporealUpdateCallback;
import com.calsavik.component.ThanatosComponents;

import java.util.function.Predicate;

import net.minecraft.class_2556;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_7471;
import net.minecraft.class_7604;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3324.class)
public abstract class PlayerManagerMixin {
    @Inject(method = "method_14556", at = @At("HEAD"))
    private void makeRespawningPlayersCorporeal(class_3222 player, boolean alive, CallbackInfoReturnable<class_3222> cir) {
        // The early return avoids calling setCorporeal again for a player who is already
        // corporeal. The alive argument is not consulted.
        if (ThanatosComponents.INSTANCE.getSOUL_STATE().get(player).getCorporeal()) return;
        ThanatosComponents.INSTANCE.getSOUL_STATE().get(player).setCorporeal(true, new CorporealUpdateCallback.Reason.Respawn());
    }

    @WrapOperation(method = "method_44791(Lnet/minecraft/class_7471;Ljava/util/function/Predicate;Lnet/minecraft/class_3222;Lnet/minecraft/class_2556$class_7602;)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_3222;method_43505(Lnet/minecraft/class_7604;ZLnet/minecraft/class_2556$class_7602;)V"))
    private void preventGhostsFromChatting(class_3222 recipient, class_7604 message, boolean filterMaskEnabled, class_2556.class_7602 params, Operation<Void> original, class_7471 signedMessage, Predicate<class_3222> recipientPredicate, @Nullable class_3222 sender) {
        // The wrapper also receives the enclosing method's arguments so it can reach the sender. A
        // null sender's message goes to every recipient. Otherwise a recipient gets the message
        // only when canSeeThatGhost(recipient, sender) is true, and skipped recipients receive
        // nothing in its place.
        if (sender == null || Thanatos.Util.INSTANCE.canSeeThatGhost(recipient, sender)) {
            original.call(recipient, message, filterMaskEnabled, params);
        }
    }
}
