/*
 * Notifies registered listeners when one server player takes over another, starting with a
 * built-in listener that moves the target's state onto the possessor. That listener copies three
 * values from method_7344, the experience level and points, the inventory slots, field_6017 and
 * method_5669. It then clears the target's inventory and swaps status effects between the two
 * players.
 */
package com.calsavik.callback

import net.minecraft.class_3222

interface PossessionTransferCallback {
    fun possessionTransfer(possessor: class_3222, target: class_3222)

    companion object {
        private val CALLBACKS = arrayListOf<PossessionTransferCallback>()

        init {
            register(Base)
        }

        fun call(possessor: class_3222, target: class_3222) {
            CALLBACKS.forEach { callback ->
                callback.possessionTransfer(possessor, target)
            }
        }

        fun register(callback: PossessionTransferCallback) = CALLBACKS.add(callback)
    }

    private object Base : PossessionTransferCallback {
        override fun possessionTransfer(possessor: class_3222, target: class_3222) {
            possessor.method_7344().method_7580(target.method_7344().method_7586())
            possessor.method_7344().method_7581(target.method_7344().method_7589())
            possessor.method_7344().method_35218(target.method_7344().method_35219())
            possessor.method_14252(target.field_7520)
            // Points are the target's progress fraction times method_7349, truncated toward zero;
            // for example 0.5 × 17 = 8.5 gives 8.
            possessor.method_14228((target.field_7510 * target.method_7349()).toInt())

            for (i in 0..target.method_31548().method_5439()) {
                possessor.method_31548().method_5447(i, target.method_31548().method_5438(i))
            }
            // Clearing happens after the copy loop, so the possessor receives the stacks before
            // the target's slots are emptied.
            target.method_31548().method_5448()

            // Both lists are snapshots taken before anything is removed. Each loop therefore walks
            // a fixed list, and effects added to the target in the first loop never reach the
            // second.
            val possessorOldEffects = possessor.method_6026().toList()
            val targetOldEffects = target.method_6026().toList()
            for (effect in possessorOldEffects) {
                possessor.method_6016(effect.method_5579())
                target.method_6092(effect)
            }
            for (effect in targetOldEffects) {
                target.method_6016(effect.method_5579())
                possessor.method_6092(effect)
            }

            possessor.field_6017 = target.field_6017
            possessor.method_5855(target.method_5669())
        }
    }
}
