/*
 * Declares four boolean game rules under the thanatos namespace and registers each one with Fabric
 * the first time the object loads. The properties keep the returned keys, which code uses to read
 * the rules' values.
 */
package com.calsavik

import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry
import net.minecraft.class_1928

object ThanatosGameRules {
    // Calling this loads the object, which registers the rules below
    fun init() {
    }

    /**
     * Possession defaults to allowed and the default enabled status to true, while both force
     * rules default to off. All four rules pass the same category argument.
     */
    val ALLOW_POSSESSION: class_1928.class_4313<class_1928.class_4310> = GameRuleRegistry.register(
        "thanatos:allowPossession",
        class_1928.class_5198.field_24094,
        GameRuleFactory.createBooleanRule(true)
    )

    val FORCE_POSSESSION: class_1928.class_4313<class_1928.class_4310> = GameRuleRegistry.register(
        "thanatos:forcePossession",
        class_1928.class_5198.field_24094,
        GameRuleFactory.createBooleanRule(false)
    )

    val FORCE_OP_POSSESSION: class_1928.class_4313<class_1928.class_4310> = GameRuleRegistry.register(
        "thanatos:forceOpPossession",
        class_1928.class_5198.field_24094,
        GameRuleFactory.createBooleanRule(false)
    )

    val DEFAULT_ENABLED_STATUS: class_1928.class_4313<class_1928.class_4310> = GameRuleRegistry.register(
        "thanatos:defaultEnabledStatus",
        class_1928.class_5198.field_24094,
        GameRuleFactory.createBooleanRule(true)
    )
}
