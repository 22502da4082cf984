// Stand-in for the Mixin library: annotation type only, so the mixins compile; nothing applies them here.
package org.spongepowered.asm.mixin.injection;

public @interface Slice {
    At from() default @At("HEAD");
    At to() default @At("TAIL");
}
