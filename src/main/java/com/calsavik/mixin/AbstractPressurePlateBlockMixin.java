/*
 * Wraps the entity-lookup call inside method_52210 of class_2231 and adds an extra condition,
 * taken from the SOUL_STATE component, to the predicate passed to that lookup. Entities for which
 * method_31747 returns false pass the added test unchanged; all others count only while their
 * corporeal flag is true.
 */
package com.calsavik.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.calsavik.component.ThanatosComponents;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2231;
import net.minecraft.class_2248;
import net.minecraft.class_238;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_2231.class)
public abstract class AbstractPressurePlateBlockMixin extends class_2248 {
    protected AbstractPressurePlateBlockMixin(class_4970.class_2251 settings) {
        super(settings);
    }

    @WrapOperation(
            method = "method_52210",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_1937;method_8390(Ljava/lang/Class;Lnet/minecraft/class_238;Ljava/util/function/Predicate;)Ljava/util/List;"
            )
    )
    private static <T extends class_1297> List<T> preventDetectingGhosts(class_1937 world, Class<T> entityClass, class_238 box, Predicate<T> predicate, Operation<List<T>> original) {
        // predicate.and tests the original filter first and runs the added lambda only when that
        // filter accepts. The returned list is whatever original.call produces with the combined
        // predicate.
        return original.call(world, entityClass, box, predicate.and(entity -> {
            // A null entry is accepted rather than dereferenced, so only the original predicate
            // decides about it.
            if (entity == null) return true;
            if (!entity.method_31747()) return true;
            return ThanatosComponents.INSTANCE.getSOUL_STATE().get(entity).getCorporeal();
        }));
    }
}
