/*
 * Decides whether one player may possess another by running each registered callback in turn and
 * passing each one the previous verdict. The first callback gets null. The companion's shared list
 * starts with Base, and register appends to it. call sorts a fresh copy every time, so
 * registration order only matters among callbacks with equal priority and id.
 */
package com.calsavik.callback.predicate

import com.calsavik.ThanatosGameRules
import com.calsavik.component.ThanatosComponents
import net.minecraft.class_3222

/**
 * This interface handles checking whether or not the player [possessor] can possess the player [target].
 */
@Suppress("DuplicatedCode")
interface CanPossessCallback : Comparable<CanPossessCallback> {
    val id: String
    val priority: Int

    fun check(possessor: class_3222, target: class_3222, previous: Boolean?): Boolean

    /**
     * Sorts by descending priority, then by descending id. For example, priority 5 runs before 0,
     * and at equal priority id "b" runs before "a".
     */
    override fun compareTo(other: CanPossessCallback) =
        other.priority.compareTo(priority).let { if (it == 0) other.id.compareTo(id) else it }


    private object Base : CanPossessCallback {
        override val id = "thanatos"
        override val priority = 0
        /**
         * Ignores previous, so any callback sorted before Base is overwritten. Only callbacks
         * sorted after it, such as those with negative priority, can change the answer.
         */
        override fun check(possessor: class_3222, target: class_3222, previous: Boolean?): Boolean {
            return if (!ThanatosComponents.SOUL_STATE.get(target).enabled) false
                else if (!target.method_37908().method_8450().method_8355(ThanatosGameRules.ALLOW_POSSESSION)) false
                else if (target.method_37908().method_8450().method_8355(ThanatosGameRules.FORCE_POSSESSION)) true
                else if (target.method_37908().method_8450().method_8355(ThanatosGameRules.FORCE_OP_POSSESSION)
                    && possessor.method_5687(2)
                ) {
                    true
                } else
                    ThanatosComponents.SOUL_STATE.get(target).allowingPossession
        }
    }

    companion object {
        private val CALLBACKS: ArrayList<CanPossessCallback> = arrayListOf(Base)

        fun call(possessor: class_3222, target: class_3222): Boolean {
            var current: Boolean? = null
            for (callback in CALLBACKS.sorted())
                current = callback.check(possessor, target, current)
            return current == true
        }

        fun register(callback: CanPossessCallback) = CALLBACKS.add(callback)
    }
}
