/*
 * Holds each player's soul state, saves it to NBT, auto-syncs it and advances it on every tick.
 * Changes to corporeal and inhabitedPlayerUUID go through setCorporeal and the property setter, so
 * their callbacks see the old and new value before it is stored. tick first applies the
 * incorporeal rules, then follows or releases the inhabited player, sends a server player an
 * inhabited-status flag, advances any death animation and syncs last. getHealthBarX reads
 * ticksSpentIncorporeal, which tick maintains, to slide a bar position.
 */
package com.calsavik.component

import com.calsavik.Thanatos
import com.calsavik.ThanatosGameRules
import com.calsavik.callback.CorporealUpdateCallback
import com.calsavik.callback.DeathAnimCallback
import com.calsavik.callback.InhabitedPlayerUpdateCallback
import dev.onyxstudios.cca.api.v3.component.Component
import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent
import dev.onyxstudios.cca.api.v3.component.tick.CommonTickingComponent
import java.util.UUID
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.pow
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_1657
import net.minecraft.class_2487
import net.minecraft.class_2540
import net.minecraft.class_2960
import net.minecraft.class_3222
import net.minecraft.class_332

class SoulStateComponent(private val playerEntity: class_1657) : Component, AutoSyncedComponent, CommonTickingComponent {
    /**
     * Starts from the world's DEFAULT_ENABLED_STATUS game rule at construction; readFromNbt
     * overwrites it.
     */
    public var enabled: Boolean = playerEntity.method_37908().method_8450().method_8355(ThanatosGameRules.DEFAULT_ENABLED_STATUS)
    public var corporeal: Boolean = true
        /**
         * Writes from outside must go through setCorporeal so CorporealUpdateCallback fires.
         */
        private set
    /**
     * Equal to the player's own UUID means nobody is inhabited; tick resets to that value whenever
     * inhabiting ends.
     */
    public var inhabitedPlayerUUID: UUID = playerEntity.method_5667()
        set(value) {
            // Fires on every assignment, including ones that keep the same UUID, and before the
            // field changes, so the callback gets the old value as field.
            InhabitedPlayerUpdateCallback.call(playerEntity, field, value)
            field = value
        }
    public var allowingPossession: Boolean = false
    /**
     * Reset to 0 while corporeal and increased by one per incorporeal tick.
     */
    public var ticksSpentIncorporeal: Int = 0
    public var deathAnimation: class_2960 = Thanatos.Util.id("none")

	public var activeDeathAnimation: DeathAnimCallback? = null

    public fun setCorporeal(value: Boolean, reason: CorporealUpdateCallback.Reason) {
        CorporealUpdateCallback.call(playerEntity, this.corporeal, value, reason)
        this.corporeal = value
    }

    override fun readFromNbt(tag: class_2487) {
        this.enabled = tag.method_10577("enabled")
        // Loading also fires CorporealUpdateCallback, tagged ReadingFromNBT, and the UUID below
        // fires InhabitedPlayerUpdateCallback.
        this.setCorporeal(tag.method_10577("corporeal"), CorporealUpdateCallback.Reason.ReadingFromNBT())
        this.inhabitedPlayerUUID = tag.method_25926("inhabitedPlayerUUID")
        this.ticksSpentIncorporeal = tag.method_10550("ticksSpentIncorporeal")
        // The !! throws if method_43902 returns null for the stored namespace and path.
        this.deathAnimation = class_2960.method_43902(tag.method_10558("deathAnimationNamespace"), tag.method_10558("deathAnimationPath"))!!
    }

    override fun writeToNbt(tag: class_2487) {
        tag.method_10556("enabled", this.enabled)
        tag.method_10556("corporeal", this.corporeal)
        tag.method_25927("inhabitedPlayerUUID", this.inhabitedPlayerUUID)
        tag.method_10569("ticksSpentIncorporeal", this.ticksSpentIncorporeal)
        tag.method_10582("deathAnimationNamespace", this.deathAnimation.method_12836())
        tag.method_10582("deathAnimationPath", this.deathAnimation.method_12832())
    }

    override fun tick() {
        if (corporeal) {
            ticksSpentIncorporeal = 0
            // Runs each corporeal tick, so DecoherenceEffect is passed to method_6016 as soon as
            // the player is corporeal again.
            this.playerEntity.method_6016(Thanatos.DecoherenceEffect)
        } else {
            ticksSpentIncorporeal++
            if (playerEntity.method_6022() > 0) playerEntity.method_6097(0.0f)
            if (!(playerEntity.method_31548().method_5442())) playerEntity.method_31548().method_7388()
            val statusEffectsList = playerEntity.method_6026().toList() // need this so we can directly edit the list without concurrent modification issues
            for (statusEffect in statusEffectsList) {
                // Only non-physical effects stay on an incorporeal player
                if (!(Thanatos.NON_PHYSICAL_EFFECTS.contains(statusEffect.method_5579()))) playerEntity.method_6016(statusEffect.method_5579())
            }
        }

        if (enabled) {
            if (this.inhabitedPlayerUUID != this.playerEntity.method_5667()) {
                // Looked up before the corporeal reset below, so a player who just became
                // corporeal still copies the found entity's values once this tick.
                val inhabitedPlayerEntity = this.playerEntity.method_37908().method_18470(this.inhabitedPlayerUUID)

                if (corporeal) this.inhabitedPlayerUUID = this.playerEntity.method_5667()

                if (inhabitedPlayerEntity != null) {
                    this.playerEntity.method_33574(inhabitedPlayerEntity.method_19538())
                    this.playerEntity.method_36457(inhabitedPlayerEntity.method_36455())
                    this.playerEntity.method_36456(inhabitedPlayerEntity.method_36454())

                    // Inhabiting only lasts while the inhabited player is corporeal; otherwise it
                    // ends here.
                    if (!(ThanatosComponents.SOUL_STATE.get(inhabitedPlayerEntity).corporeal)) this.inhabitedPlayerUUID = this.playerEntity.method_5667()
                }
                else this.inhabitedPlayerUUID = this.playerEntity.method_5667()

                // When method_5715 is true, inhabiting ends and method_5660(false) is called on
                // the same tick.
                if (this.playerEntity.method_5715()) {
                    this.inhabitedPlayerUUID = this.playerEntity.method_5667()
                    this.playerEntity.method_5660(false)
                }
            }
        } else {
            if (!corporeal) setCorporeal(true, CorporealUpdateCallback.Reason.Deactivation())
            // Only assigned when different, so the setter's callback does not fire on every
            // disabled tick.
            if (inhabitedPlayerUUID != playerEntity.method_5667()) inhabitedPlayerUUID = playerEntity.method_5667()
        }

        if (this.playerEntity is class_3222) {
            // The flag is true if this player inhabits someone, or if any other player in the
            // world inhabits this one; the UUID check skips this player itself, whose default UUID
            // would always match.
            ServerPlayNetworking.send(this.playerEntity, Thanatos.INHABITED_STATUS_PACKET_ID, class_2540(PacketByteBufs.create().writeBoolean(
                this.inhabitedPlayerUUID != this.playerEntity.method_5667() || this.playerEntity.method_37908().method_18456()
                    .any { ThanatosComponents.SOUL_STATE.get(it).inhabitedPlayerUUID == this.playerEntity.method_5667() && it.method_5667() != this.playerEntity.method_5667() }
            )))
        }
        // Copied to a local so the null check smart-casts; when tick() returns false the animation
        // is dropped.
        val activeDeath = activeDeathAnimation
		if (activeDeath != null)
		{
			if (!activeDeath.tick()) {
                activeDeathAnimation = null
            }
		}
        // Syncs every tick, after all the changes above.
        ThanatosComponents.SOUL_STATE.sync(this.playerEntity)
    }

    public fun getHealthBarX(context: class_332, maxHealth: Float, startX: Int): Int {
        val scaledWidth = context.method_51421() / 2
        // Subtracts twice the heart count rounded up to an even number, capped at 20: maxHealth 20
        // gives 20, so targetX = half width minus 40; maxHealth 7 gives 8, so minus 16.
        val targetX = scaledWidth - (min(20.0f, ceil(maxHealth / 2.0f) * 2.0f) * 2).toInt()
        // Smoothstep easing from startX to targetX between ticks 40 and 100
        val smoothstep = { x: Double -> 3 * x.pow(2) - 2 * x.pow(3) }
        if (!this.corporeal && this.ticksSpentIncorporeal >= Thanatos.Constants.START_HEALTH_BAR_SLIDE_TICKS)
            // The eased input ticks/60 - 2/3 is 0 at tick 40 and 1 at tick 100; at tick 70 it is
            // 0.5, smoothstep gives 0.5, so startX 100 and targetX 60 return 80.
            if (this.ticksSpentIncorporeal <= Thanatos.Constants.END_HEALTH_BAR_SLIDE_TICKS) return ((1 - smoothstep(this.ticksSpentIncorporeal/60.0 - (2.0/3.0))) * startX + smoothstep(this.ticksSpentIncorporeal/60.0 - (2.0/3.0)) * targetX).toInt()
            else return targetX
        else return startX
    }
}
