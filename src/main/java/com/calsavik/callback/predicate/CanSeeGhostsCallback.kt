/*
 * Decides whether a player can see ghostly entities by chaining the registered callbacks from
 * highest priority to lowest, each given the previous verdict, with the first receiving null. call
 * returns true only when the last callback returns true.
 */
package com.calsavik.callback.predicate

import com.calsavik.Thanatos
import com.calsavik.component.ThanatosComponents
import net.minecraft.class_1657
import net.minecraft.class_1890

/**
 * This interface handles checking whether or not the player can see ghostly entities.
 */
@Suppress("DuplicatedCode")
interface CanSeeGhostsCallback : Comparable<CanSeeGhostsCallback> {
    val id: String
    val priority: Int

    fun check(player: class_1657, previous: Boolean?): Boolean

    override fun compareTo(other: CanSeeGhostsCallback) =
        other.priority.compareTo(priority).let { if (it == 0) other.id.compareTo(id) else it }


    private object Base : CanSeeGhostsCallback {
        override val id = "thanatos"
        override val priority = 0
        /**
         * Non-corporeal players always see ghosts; corporeal ones need Truesight on armor slot
         * 3, or an earlier true.
         */
        override fun check(player: class_1657, previous: Boolean?) = if (!ThanatosComponents.SOUL_STATE.get(player).corporeal)
                true
            else 1 <= class_1890.method_8225(Thanatos.TruesightEnchantment,
                player.method_31548().method_7372(3)
            ) || previous == true
    }

    companion object {
        private val CALLBACKS: ArrayList<CanSeeGhostsCallback> = arrayListOf(Base)

        fun call(player: class_1657): Boolean {
            var current: Boolean? = null
            for (callback in CALLBACKS.sorted())
                current = callback.check(player, current)
            return current == true
        }

        /**
         * register returns the result of ArrayList.add and keeps duplicates, so a callback added
         * twice runs twice on every call.
         */
        fun register(callback: CanSeeGhostsCallback) = CALLBACKS.add(callback)
    }
}
