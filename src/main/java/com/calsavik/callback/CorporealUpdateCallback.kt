package com.calsavik.callback

import com.calsavik.Thanatos
import com.calsavik.component.ThanatosComponents
import io.github.ladysnake.impersonate.Impersonator
import io.github.ladysnake.pal.PlayerAbility
import io.github.ladysnake.pal.VanillaAbilities
import net.minecraft.class_1657

/**
 * Listeners for corporeality changes; every registered callback runs in registration order, with
 * Base always first.
 */
interface CorporealUpdateCallback {
    /**
     * The callback method for when the corporeality of a player changes for any reason.
     * It is advised to check the value of `reason` at the start of the method as different components
     * only need to be altered on different states.
     * @param playerEntity The player instance which's corporeality changed
     * @param oldValue Whether the player was corporeal before the change
     * @param newValue Whether the player is corporeal after the change
     * @param reason The [Reason] for the change
     */
    fun corporealUpdate(playerEntity: class_1657, oldValue: Boolean, newValue: Boolean, reason: Reason)

    /**
     * Why the soul state update occurred.
     */
    sealed class Reason {
        class Command : Reason()
        data class Possession(val isPossessor: Boolean): Reason()
        class Respawn : Reason()
        class Death : Reason()
        class Deactivation : Reason()
        class ReadingFromNBT : Reason()
    }

    companion object {
        /**
         * Base is seeded here so the built-in ability and pose handling precedes any registered
         * callback.
         */
        private val CALLBACKS = arrayListOf<CorporealUpdateCallback>(Base)

        fun call(
            playerEntity: class_1657,
            oldValue: Boolean,
            newValue: Boolean,
            reason: Reason
        ) = CALLBACKS.forEach { it.corporealUpdate(playerEntity, oldValue, newValue, reason) }

        /**
         * Registration is not deduplicated; a callback added twice runs twice per change.
         */
        fun register(callback: CorporealUpdateCallback) = CALLBACKS.add(callback)
    }

    private object Base : CorporealUpdateCallback {
        override fun corporealUpdate(
            playerEntity: class_1657,
            oldValue: Boolean,
            newValue: Boolean,
            reason: Reason
        ) {
            // Ability grants are applied only on the server side of the world.
            if (!playerEntity.method_37908().field_9236) {
                // Corporeal players lose the soul abilities, souls regain them
                arrayOf(VanillaAbilities.ALLOW_FLYING, VanillaAbilities.FLYING, VanillaAbilities.INVULNERABLE).map(
                    if (newValue) { ability: PlayerAbility -> Thanatos.SOUL_STATE_ABILITIES.revokeFrom(playerEntity, ability) }
                    else { ability: PlayerAbility -> Thanatos.SOUL_STATE_ABILITIES.grantTo(playerEntity, ability) }
                )
            }

            // Becoming non-corporeal wakes the player if sleeping and ends the impersonation under
            // this mod's key.
            if (!newValue) {
                playerEntity.method_18375()

                Impersonator.get(playerEntity).stopImpersonation(Thanatos.IMPERSONATION_KEY)
            }

            // Runs on every change, corporeal or not, including on the client.
            playerEntity.method_18382()

            // Only a death change stores the animation chosen by the death callback on the soul
            // state component.
            if (reason is Reason.Death) {
                ThanatosComponents.SOUL_STATE.get(playerEntity).activeDeathAnimation = DeathAnimCallback.call(playerEntity)
            }
        }
    }
}
