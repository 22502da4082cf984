/*
 * Decides whether a player can respawn by chaining the registered callbacks from highest priority
 * to lowest, each given the previous verdict. call returns true only if the last callback returns
 * true.
 */
package com.calsavik.callback.predicate

import com.calsavik.Thanatos
import com.calsavik.component.ThanatosComponents
import net.minecraft.class_1657

/**
 * This interface handles checking whether or not the player can respawn.
 */
@Suppress("DuplicatedCode")
interface CanRespawnCallback : Comparable<CanRespawnCallback> {
    val id: String
    val priority: Int

    fun check(player: class_1657, previous: Boolean?): Boolean

    override fun compareTo(other: CanRespawnCallback) =
        other.priority.compareTo(priority).let { if (it == 0) other.id.compareTo(id) else it }


    private object Base : CanRespawnCallback {
        override val id = "thanatos"
        override val priority = 0
        /**
         * A disabled soul state allows respawn whatever came before. The next three checks each
         * deny it; the method_3754 check denies only when that call returns true, not when it
         * returns null. Past them, a null or true previous gives true, and an earlier false is
         * kept.
         */
        override fun check(player: class_1657, previous: Boolean?) = if (!ThanatosComponents.SOUL_STATE.get(player).enabled) true
            else if (player.method_5682()?.method_3754() == true) false
            else if (ThanatosComponents.SOUL_STATE.get(player).corporeal) false
            else if (player.method_6059(Thanatos.DecoherenceEffect)) false
            else previous != false
    }

    companion object {
        private val CALLBACKS: ArrayList<CanRespawnCallback> = arrayListOf(Base)

        fun call(player: class_1657): Boolean {
            var current: Boolean? = null
            for (callback in CALLBACKS.sorted())
                current = callback.check(player, current)
            return current == true
        }

        fun register(callback: CanRespawnCallback) = CALLBACKS.add(callback)
    }
}
