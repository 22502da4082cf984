// Stand-in for the Mixin library: annotation type only, so the mixins compile; nothing applies them here.
package org.spongepowered.asm.mixin;

public @interface Mixin {
    Class<?>[] value() default {};
}
