// Stand-in for the Mixin library: annotation type only, so the mixins compile; nothing applies them here.
package org.spongepowered.asm.mixin.injection;

public @interface ModifyVariable {
    String[] method();
    At at();
    int index() default -1;
    boolean argsOnly() default false;
}
