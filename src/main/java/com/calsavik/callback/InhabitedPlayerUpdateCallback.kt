/*
 * Forwards a change in the UUID a player inhabits to every registered listener, in registration
 * order. A built-in listener is added first when the companion initializes. That listener acts
 * only on the client, and only for the local player. It looks up the player with the new UUID in
 * the same world and passes that player to the client's method_1504.
 */
package com.calsavik.callback

import net.minecraft.class_1657
import net.minecraft.class_310
import java.util.UUID

interface InhabitedPlayerUpdateCallback {
    fun inhabitedPlayerUpdate(playerEntity: class_1657, oldValue: UUID, newValue: UUID)

    companion object {
        private val CALLBACKS = arrayListOf<InhabitedPlayerUpdateCallback>()

        init {
            register(Base)
        }

        fun call(playerEntity: class_1657, oldValue: UUID, newValue: UUID) {
            CALLBACKS.forEach { callback ->
                callback.inhabitedPlayerUpdate(playerEntity, oldValue, newValue)
            }
        }

        fun register(callback: InhabitedPlayerUpdateCallback) = CALLBACKS.add(callback)
    }

    private object Base : InhabitedPlayerUpdateCallback {
        override fun inhabitedPlayerUpdate(playerEntity: class_1657, oldValue: UUID, newValue: UUID) {
            if (playerEntity.method_37908().field_9236) {
                val clientPlayer = class_310.method_1551().field_1724
                if (clientPlayer?.method_5667() == playerEntity.method_5667()) {
                    val inhabitedPlayer = playerEntity.method_37908().method_18470(newValue)
                    // Nothing happens if no player with the new UUID is in this world, or if
                    // method_7325 is true for the updated player.
                    if (inhabitedPlayer != null && !playerEntity.method_7325()) {
                        class_310.method_1551().method_1504(inhabitedPlayer)
                    }
                }
            }
        }
    }
}
