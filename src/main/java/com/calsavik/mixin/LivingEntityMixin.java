/*
 * Hooks three class_1309 methods. It folds the corporeal flag into method_6062's result and gates
 * the result of a method_38989 call inside method_5670. After method_5711 receives status byte 3,
 * it sets the corporeal flag to false with a Death reason. Only entities where method_31747
 * returns true are affected, and the last step also needs the enabled flag.
 */
package com.calsavik.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.calsavik.callback.CorporealUpdateCallback;
import com.calsavik.component.ThanatosComponents;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_8149;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin extends class_1297 implements class_8149 {
	public LivingEntityMixin(class_1299<?> type, class_1937 world) {
		super(type, world);
	}

	@ModifyReturnValue(method = "method_6062", at = @At("RETURN"))
	private boolean allowGhostMovement(boolean original) {
		// AND pattern: a non-corporeal entity gets false and a corporeal one keeps the original
		// value.
		if (!this.method_31747()) return original;
		return original && ThanatosComponents.INSTANCE.getSOUL_STATE().get(this).getCorporeal();
	}

	@WrapOperation(
			method = "method_5670",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/class_1937;method_38989(Lnet/minecraft/class_1297;)Z"
			)
	)
	private boolean preventGhostDeletion(class_1937 instance, class_1297 entity, Operation<Boolean> original) {
		// The wrapped call is always made, so its side effects still happen. Only its boolean
		// result is ANDed with the corporeal flag, which turns true into false for a non-corporeal
		// entity.
		if (!this.method_31747()) return original.call(instance, entity);
		return original.call(instance, entity) && ThanatosComponents.INSTANCE.getSOUL_STATE().get(this).getCorporeal();
	}

	@Inject(method = "method_5711", at = @At("TAIL"))
	private void makeDeadPlayersIncorporeal(byte status, CallbackInfo ci) {
		// Returns early for any status other than 3, for an entity without method_31747, or when
		// the soul state is disabled. Because the hook is injected at TAIL, the original handling
		// of the status has already run by the time the flag changes.
		if (!(status == 3 && this.method_31747() && ThanatosComponents.INSTANCE.getSOUL_STATE().get(this).getEnabled())) return;
		ThanatosComponents.INSTANCE.getSOUL_STATE().get(this).setCorporeal(false, new CorporealUpdateCallback.Reason.Death());
	}
}
