/*
 * Adjusts a set of class_1297 methods for entities whose method_31747 returns true, reading the
 * SOUL_STATE component on each call rather than caching it. Two head injections refuse the pose
 * class_4050.field_18082 while the component's enabled flag is set. The other hooks depend on the
 * corporeal flag: they either cancel a method at its head or fold the flag into a boolean result.
 * Return-value hooks use OR where a non-corporeal entity should force true and AND where it should
 * force false, and each one leaves other entities' results untouched.
 */
package com.calsavik.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.calsavik.component.ThanatosComponents;

import dev.onyxstudios.cca.api.v3.component.ComponentAccess;

import net.minecraft.class_1275;
import net.minecraft.class_1297;
import net.minecraft.class_2165;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4050;
import net.minecraft.class_5568;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public abstract class EntityMixin implements class_1275, class_5568, class_2165, ComponentAccess {
	@Inject(method = "method_18380", at = @At("HEAD"), cancellable = true)
	private void preventDeathPose(class_4050 pose, CallbackInfo ci) {
		// The double negation reads as "method_31747 is true and the enabled flag is set". Only
		// then is the pose compared, so entities that fail the test never reach the pose check.
		if (!(!this.method_31747()
			|| !ThanatosComponents.INSTANCE.getSOUL_STATE().get(this).getEnabled()))
 		{
			if (pose.equals(class_4050.field_18082)) {
				ci.cancel();
			}
		}
	}

	/**
	 * Same rule as the overload above, applied to the boolean query: for field_18082 the result is
	 * forced to false, and every other pose keeps the original answer.
	 */
	@Inject(method = "method_41328", at = @At("HEAD"), cancellable = true)
	private void preventDeathPose(class_4050 pose, CallbackInfoReturnable<Boolean> cir) {
		if (!(!this.method_31747()
				|| !ThanatosComponents.INSTANCE.getSOUL_STATE().get(this).getEnabled()))
		{
			if (pose.equals(class_4050.field_18082)) {
				cir.setReturnValue(false);
			}
		}
	}

	/**
	 * OR with the negated corporeal flag. For example, original false with corporeal false yields
	 * true, while a corporeal entity keeps the original value.
	 */
	@ModifyReturnValue(method = "method_5767", at = @At("RETURN"))
	private boolean makeGhostsInvisible(boolean original) {
		if (!this.method_31747()) return original;
		return original || !ThanatosComponents.INSTANCE.getSOUL_STATE().get(this).getCorporeal();
	}

	/**
	 * AND with the corporeal flag, the opposite direction from the OR hooks: a non-corporeal
	 * entity always yields false here.
	 */
	@ModifyReturnValue(method = "method_27298", at = @At("RETURN"))
	private boolean disableSprintParticlesWhileIncorporeal(boolean original) {
		if (!this.method_31747()) return original;
		return original && ThanatosComponents.INSTANCE.getSOUL_STATE().get(this).getCorporeal();
	}

	/**
	 * Cancelling at HEAD skips the whole body for non-corporeal entities, so none of its effects
	 * for this height difference and landed position are applied.
	 */
	@Inject(method = "method_5623", at = @At("HEAD"), cancellable = true)
	private void preventFallEffectsWhileIncorporeal(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition, CallbackInfo ci) {
		if (!this.method_31747()) return;
		if (!ThanatosComponents.INSTANCE.getSOUL_STATE().get(this).getCorporeal()) ci.cancel();
	}

	/**
	 * The check covers both sides of the interaction. If either this entity or the other one has
	 * method_31747 true and is non-corporeal, the method is cancelled.
	 */
	@Inject(method = "method_5697", at = @At("HEAD"), cancellable = true)
	private void removePushingForGhosts(class_1297 entity, CallbackInfo ci) {
		if (this.method_31747()) {
			if (!ThanatosComponents.INSTANCE.getSOUL_STATE().get(this).getCorporeal()) {
				ci.cancel();
				// Returning here skips the second lookup on the other entity once the call is
				// already cancelled.
				return;
			}
		}
		if (entity.method_31747()) {
			if (!ThanatosComponents.INSTANCE.getSOUL_STATE().get(entity).getCorporeal()) {
				ci.cancel();
			}
		}
	}

	/**
	 * OR pattern: a non-corporeal entity reports true whatever the original result.
	 */
	@ModifyReturnValue(method = "method_5753", at = @At("RETURN"))
	private boolean preventIncorporealFire(boolean original) {
		if (!this.method_31747()) return original;
		return original || !ThanatosComponents.INSTANCE.getSOUL_STATE().get(this).getCorporeal();
	}

	/**
	 * AND pattern: a non-corporeal entity reports false whatever the original result.
	 */
	@ModifyReturnValue(method = "method_5860", at = @At("RETURN"))
	private boolean preventGhostsFromRidingEntities(boolean original) {
		if (!this.method_31747()) return original;
		return original && ThanatosComponents.INSTANCE.getSOUL_STATE().get(this).getCorporeal();
	}

	/**
	 * OR pattern: a non-corporeal entity reports true here.
	 */
	@ModifyReturnValue(method = "method_33189", at = @At("RETURN"))
	private boolean preventGhostVibrationSignals(boolean original) {
		if (!this.method_31747()) return original;
		return original || !ThanatosComponents.INSTANCE.getSOUL_STATE().get(this).getCorporeal();
	}

	/**
	 * OR pattern again: a non-corporeal entity reports true regardless of the original value.
	 */
	@ModifyReturnValue(method = "method_21749", at = @At("RETURN"))
	private boolean preventGhostStepEffects(boolean original) {
		if (!this.method_31747()) return original;
		return original || !ThanatosComponents.INSTANCE.getSOUL_STATE().get(this).getCorporeal();
	}
}
