/*
 * Drives a block that, while the world's check on its position succeeds, emits particles and a
 * steady sound and gives nearby non-corporeal players the decoherence effect. The entity holds no
 * state of its own. The static tick reads the block state at the position on each call and stores
 * the on/off condition in the block's ACTIVATED property, so one-off sounds play only when that
 * condition changes.
 */
package com.calsavik.block.entity

import com.calsavik.Thanatos
import com.calsavik.block.RespawnInhibitorBlock
import com.calsavik.block.ThanatosBlocks
import com.calsavik.component.ThanatosComponents
import kotlin.random.Random
import net.minecraft.class_1293
import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_2398
import net.minecraft.class_2586
import net.minecraft.class_2680
import net.minecraft.class_3417
import net.minecraft.class_3419

class RespawnInhibitorBlockEntity(pos: class_2338, state: class_2680)
    : class_2586(ThanatosBlocks.RESPAWN_INHIBITOR_ENTITY, pos, state) {
    companion object {
        /**
         * Reads the state from the world on every call, so it needs only pos; any block other than
         * a RespawnInhibitorBlock at pos makes the call do nothing.
         */
        fun tick(world: class_1937, pos: class_2338) {
            val state = world.method_8320(pos)
            val block = state.method_26204()
            if (block is RespawnInhibitorBlock) {
                if (world.method_49803(pos)) {
                    // Checking ACTIVATED first makes the start sound and the state write happen
                    // once per switch-on rather than every tick.
                    if (!state.method_11654(RespawnInhibitorBlock.ACTIVATED)) {
                        // Pitch is random*0.1+0.9, so a random value in [0,1) gives 0.9 to just
                        // under 1.0.
                        world.method_8396(
                            null,
                            pos,
                            class_3417.field_15082,
                            class_3419.field_15245,
                            1.0f,
                            world.field_9229.method_43057() * 0.1f + 0.9f
                        )
                        world.method_8501(pos, state.method_11657(RespawnInhibitorBlock.ACTIVATED, true))
                    }
                    // Particles start at the top face with x and z jittered around the block
                    // centre; Kotlin's nextDouble(from, until) throws unless until exceeds from,
                    // so the aperture and inaccuracy constants must be positive.
                    world.method_8406(
                        class_2398.field_23114,
                        pos.method_46558().field_1352 + Random.nextDouble(-Thanatos.Constants.RESPAWN_INHIBITOR_APERTURE_SIZE, Thanatos.Constants.RESPAWN_INHIBITOR_APERTURE_SIZE),
                        pos.method_10264().toDouble() + 1.0,
                        pos.method_46558().field_1350 + Random.nextDouble(-Thanatos.Constants.RESPAWN_INHIBITOR_APERTURE_SIZE, Thanatos.Constants.RESPAWN_INHIBITOR_APERTURE_SIZE),
                        Random.nextDouble(-Thanatos.Constants.RESPAWN_INHIBITOR_INACCURACY, Thanatos.Constants.RESPAWN_INHIBITOR_INACCURACY),
                        Thanatos.Constants.RESPAWN_INHIBITOR_SPEED,
                        Random.nextDouble(-Thanatos.Constants.RESPAWN_INHIBITOR_INACCURACY, Thanatos.Constants.RESPAWN_INHIBITOR_INACCURACY)
                    )
                    world.method_8396(
                        null,
                        pos,
                        class_3417.field_23060,
                        class_3419.field_15245,
                        1.0f,
                        world.field_9229.method_43057() * 0.1f + 0.9f
                    )
                    // Non-corporeal players close to the active block get the decoherence effect
                    world.method_18456()
                        .filter {
                            it.method_19538().method_1022(pos.method_46558()) <= Thanatos.Constants.RESPAWN_INHIBITOR_RANGE &&
                                !ThanatosComponents.SOUL_STATE.get(it).corporeal
                        }
                        .forEach {
                            // Applied again on each active tick with duration 100, so the effect
                            // persists while a player stays in range.
                            it.method_6092(class_1293(Thanatos.DecoherenceEffect, 100))
                        }
                } else {
                    // The stop sound and the ACTIVATED reset happen once, when the condition ends.
                    if (state.method_11654(RespawnInhibitorBlock.ACTIVATED)) {
                        world.method_8396(
                            null,
                            pos,
                            class_3417.field_15131,
                            class_3419.field_15245,
                            1.0f,
                            world.field_9229.method_43057() * 0.1f + 0.9f
                        )
                        world.method_8501(pos, state.method_11657(RespawnInhibitorBlock.ACTIVATED, false))
                    }
                }
            }
        }
    }
}
