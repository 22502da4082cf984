/*
 * Restyles a chat message in class_7594.method_45748 after the wrapped method_44837 call has
 * produced its text. When the sender is found in the client world and is not corporeal, the text
 * returned is method_27661 of it with a style built through method_36139(0xAAAAAAAA). In every
 * other case the text is left as produced.
 */
package com.calsavik.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.authlib.GameProfile;
import com.calsavik.component.ThanatosComponents;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2556;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_7471;
import net.minecraft.class_7594;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

// Colors the chat messages from incorporeal players
@Environment(EnvType.CLIENT)
@Mixin(class_7594.class)
public abstract class MessageHandlerMixin implements AutoCloseable {
    @WrapOperation(
            method = "method_45748",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_2556$class_7602;method_44837(Lnet/minecraft/class_2561;)Lnet/minecraft/class_2561;"
            )
    )
    private class_2561 colorGhostMessages(class_2556.class_7602 instance, class_2561 content, Operation<class_2561> original, class_7471 message, GameProfile sender) {
        // The wrapped call always runs first so that the restyle works on its result.
        var unmodified = original.call(instance, content);
        if (class_310.method_1551().field_1687 != null) {
            // The sender is looked up by its GameProfile id, and a null result leaves the text
            // unmodified.
            var senderEntity = class_310.method_1551().field_1687.method_18470(sender.getId());
            if (senderEntity != null) {
                if (!ThanatosComponents.INSTANCE.getSOUL_STATE().get(senderEntity).getCorporeal()) {
                    return unmodified.method_27661().method_10862(unmodified.method_10866().method_36139(0xAAAAAAAA));
                }
            }
        }
        return unmodified;
    }
}
