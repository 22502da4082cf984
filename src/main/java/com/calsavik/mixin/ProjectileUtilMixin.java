/*
 * Replaces the predicate argument at index 4 of method_18075 at its head, so the whole method
 * filters with the original predicate ANDed with a corporeal check for entities where method_31747
 * returns true.
 */
package com.calsavik.mixin;

import com.calsavik.component.ThanatosComponents;

import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1675;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1675.class)
public class ProjectileUtilMixin {
    @ModifyVariable(method = "method_18075", at = @At("HEAD"), index = 4, argsOnly = true)
    private static Predicate<class_1297> makeRaycastsIgnoreGhosts(Predicate<class_1297> value) {
        // The original predicate is tested first, and entities without method_31747 pass the added
        // check unchanged.
        return value.and(entity -> {
            if (!entity.method_31747()) return true;
            return ThanatosComponents.INSTANCE.getSOUL_STATE().get(entity).getCorporeal();
        });
    }
}
