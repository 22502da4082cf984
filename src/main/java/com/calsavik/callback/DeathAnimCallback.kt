/*
 * Runs a per-player death animation chosen by id. A map turns the id stored in the player's
 * SOUL_STATE component into a new animation object, and an unknown id falls back to one that
 * finishes at once. Each animation reads the player's position and height once, when it is built.
 * On each tick it emits particles at random points around the player's middle, and it makes its
 * sound call on its first tick.
 */
package com.calsavik.callback

import com.calsavik.Thanatos
import com.calsavik.component.ThanatosComponents
import net.minecraft.class_1657
import net.minecraft.class_2398
import net.minecraft.class_243
import net.minecraft.class_2960
import net.minecraft.class_3417
import kotlin.math.pow
import kotlin.random.Random

interface DeathAnimCallback {
    /**
     * Returns true while the animation needs another tick, and false once it has finished.
     */
    fun tick(): Boolean

    /**
     * Fallback that does nothing and reports finished on its first tick.
     */
    private class None : DeathAnimCallback {
        override fun tick(): Boolean = false
    }

    class Totem(val playerEntity: class_1657) : DeathAnimCallback {
        /**
         * Counts down from 30. The sound runs only while this is still 30, so just once, and tick
         * returns false on the 30th call, when it reaches 0.
         */
        var ticksLeft = 30
        val deathPos: class_243 = playerEntity.method_19538()
        val deathHeight = playerEntity.method_17682()

        override fun tick(): Boolean {
            // Each of the 16 tries picks a velocity in the cube [-1, 1]³ and keeps it only inside
            // the unit sphere, which is about 52% of tries, or roughly 8 particles per tick. For
            // velocity (0.6, 0, -0.8) and height 1.8, the particle starts at x+0.15, y+0.9, z-0.2
            // and moves with (0.6, 0.2, -0.8).
            repeat(16) {
                val velocityX = (Random.nextFloat() * 2.0F - 1.0F).toDouble()
                val velocityY = (Random.nextFloat() * 2.0F - 1.0F).toDouble()
                val velocityZ = (Random.nextFloat() * 2.0F - 1.0F).toDouble()
                // only velocities inside the unit sphere spawn a particle
                if (velocityX.pow(2) + velocityY.pow(2) + velocityZ.pow(2) <= 1.0) {
                    playerEntity.method_37908().method_8466(
                        class_2398.field_11220, false,
                        deathPos.field_1352 + velocityX / 4.0,
                        deathPos.field_1351 + deathHeight * (0.5 + velocityY / 4.0),
                        deathPos.field_1350 + velocityZ / 4.0,
                        velocityX, velocityY + 0.2, velocityZ
                    )
                }
            }
            if (ticksLeft == 30) {
                playerEntity.method_37908().method_8486(
                    deathPos.field_1352, deathPos.field_1351, deathPos.field_1350,
                    class_3417.field_14931, playerEntity.method_5634(), 1.0F, 1.0F, false
                )
            }
            ticksLeft--
            return ticksLeft > 0
        }
    }

    /**
     * One-shot variant: 100 tries (about 52 particles) and the sound call happen in a single tick,
     * and the animation then reports finished.
     */
    class Small(val playerEntity: class_1657) : DeathAnimCallback {
        val deathPos: class_243 = playerEntity.method_19538()
        val deathHeight = playerEntity.method_17682()

        override fun tick(): Boolean {
            repeat(100) {
                val velocityX = (Random.nextFloat() * 2.0F - 1.0F).toDouble()
                val velocityY = (Random.nextFloat() * 2.0F - 1.0F).toDouble()
                val velocityZ = (Random.nextFloat() * 2.0F - 1.0F).toDouble()
                if (velocityX.pow(2) + velocityY.pow(2) + velocityZ.pow(2) <= 1.0) {
                    playerEntity.method_37908().method_8466(
                        class_2398.field_22246, false,
                        deathPos.field_1352 + velocityX / 4.0,
                        deathPos.field_1351 + deathHeight * (0.5 + velocityY / 4.0),
                        deathPos.field_1350 + velocityZ / 4.0,
                        velocityX, velocityY + 0.2, velocityZ
                    )
                }
            }
            playerEntity.method_37908().method_8486(
                deathPos.field_1352, deathPos.field_1351, deathPos.field_1350,
                class_3417.field_14580, playerEntity.method_5634(), 1.0F, 1.0F, false
            )
            return false
        }
    }

    /**
     * Same 30-tick timing and 16 tries per tick as Totem, but it uses Small's particle type with
     * its own sound.
     */
    class Large(val playerEntity: class_1657) : DeathAnimCallback {
        var ticksLeft = 30
        val deathPos: class_243 = playerEntity.method_19538()
        val deathHeight = playerEntity.method_17682()

        override fun tick(): Boolean {
            repeat(16) {
                val velocityX = (Random.nextFloat() * 2.0F - 1.0F).toDouble()
                val velocityY = (Random.nextFloat() * 2.0F - 1.0F).toDouble()
                val velocityZ = (Random.nextFloat() * 2.0F - 1.0F).toDouble()
                if (velocityX.pow(2) + velocityY.pow(2) + velocityZ.pow(2) <= 1.0) {
                    playerEntity.method_37908().method_8466(
                        class_2398.field_22246, false,
                        deathPos.field_1352 + velocityX / 4.0,
                        deathPos.field_1351 + deathHeight * (0.5 + velocityY / 4.0),
                        deathPos.field_1350 + velocityZ / 4.0,
                        velocityX, velocityY + 0.2, velocityZ
                    )
                }
            }
            if (ticksLeft == 30) {
                playerEntity.method_37908().method_8486(
                    deathPos.field_1352, deathPos.field_1351, deathPos.field_1350,
                    class_3417.field_15136, playerEntity.method_5634(), 1.0F, 1.0F, false
                )
            }
            ticksLeft--
            return ticksLeft > 0
        }
    }

    companion object {
        /**
         * Each lookup runs a factory, so every death gets a fresh object with its own tick
         * counter. The none entry wraps None in a lambda because None's constructor takes no
         * player argument.
         */
        private val CALLBACKS = hashMapOf<class_2960, (class_1657) -> DeathAnimCallback>(
            Thanatos.Util.id("none") to { _: class_1657 -> None() },
            Thanatos.Util.id("totem") to ::Totem,
            Thanatos.Util.id("small") to ::Small,
            Thanatos.Util.id("large") to ::Large
        )

        /**
         * Copy of the registered ids in HashMap order, which is not registration order.
         */
        val keys: List<class_2960>
            get() = CALLBACKS.keys.toList()

        /**
         * An id with no registered factory yields null from the map, and the elvis operator then
         * returns a fresh None.
         */
        fun call(playerEntity: class_1657): DeathAnimCallback {
            return CALLBACKS[ThanatosComponents.SOUL_STATE.get(playerEntity).deathAnimation]?.invoke(playerEntity) ?: None()
        }

        fun register(
            callbackFactory: (class_1657) -> DeathAnimCallback,
            id: class_2960
        ) {
            // Registering an id that already exists replaces the earlier factory, including the
            // built-in ones.
            CALLBACKS[id] = callbackFactory
        }
    }
}
