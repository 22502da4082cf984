/*
 * Decides whether one player, the medium, can see another, the spirit, by chaining the registered
 * callbacks from highest priority to lowest, each given the previous verdict. Base calls
 * Thanatos.Util.canSeeGhosts on the medium as one of its tests.
 */
package com.calsavik.callback.predicate

import com.calsavik.Thanatos
import com.calsavik.component.ThanatosComponents
import net.minecraft.class_1657

/**
 * This interface handles checking whether or not the player [medium] can see the player [spirit].
 */
@Suppress("DuplicatedCode")
interface CanSeeThatGhostCallback : Comparable<CanSeeThatGhostCallback> {
    val id: String
    val priority: Int

    fun check(medium: class_1657, spirit: class_1657, previous: Boolean?): Boolean

    override fun compareTo(other: CanSeeThatGhostCallback) =
        other.priority.compareTo(priority).let { if (it == 0) other.id.compareTo(id) else it }


    private object Base : CanSeeThatGhostCallback {
        override val id = "thanatos"
        override val priority = 0
        /**
         * Because && binds tighter than ||, the enabled test and the UUID match form one clause: a
         * medium with an enabled soul state sees the spirit whose inhabitedPlayerUUID equals its
         * own method_5667(). An earlier true always wins, but an earlier false never blocks.
         */
        override fun check(medium: class_1657, spirit: class_1657, previous: Boolean?) = ThanatosComponents.SOUL_STATE.get(spirit).corporeal
            || Thanatos.Util.canSeeGhosts(medium)
            || ThanatosComponents.SOUL_STATE.get(medium).enabled
                && ThanatosComponents.SOUL_STATE.get(spirit).inhabitedPlayerUUID == medium.method_5667()
            || previous == true
    }

    companion object {
        private val CALLBACKS: ArrayList<CanSeeThatGhostCallback> = arrayListOf(Base)

        fun call(medium: class_1657, spirit: class_1657): Boolean {
            var current: Boolean? = null
            for (callback in CALLBACKS.sorted())
                current = callback.check(medium, spirit, current)
            return current == true
        }

        fun register(callback: CanSeeThatGhostCallback) = CALLBACKS.add(callback)
    }
}
