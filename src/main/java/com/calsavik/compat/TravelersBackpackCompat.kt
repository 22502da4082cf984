/*
 * On each possession transfer, hands the target's backpack to the possessor, then removes it from
 * the target and resyncs the target.
 */
package com.calsavik.compat

import com.calsavik.Thanatos
import com.calsavik.callback.PossessionTransferCallback
import com.tiviacz.travelersbackpack.component.ComponentUtils
import net.minecraft.class_3222

object TravelersBackpackCompat : PossessionTransferCallback {
    fun init() {
        Thanatos.LOGGER.info("Traveler's Backpack was found to be present, adding compatibility...")
        PossessionTransferCallback.register(this)
        Thanatos.travelersBackpackLoaded = true
    }

    override fun possessionTransfer(possessor: class_3222, target: class_3222) {
        val targetComponent = ComponentUtils.getComponentOptional(target)
        // A target without the component is left alone; with it, the removal below runs whether or
        // not the possessor has a component.
        targetComponent.ifPresent { targetTravelerBackpackComponent ->
            ComponentUtils.getComponentOptional(possessor).ifPresent { possessorTravelerBackpackComponent ->
                if (targetTravelerBackpackComponent.hasBackpack()) {
                    // Equipping happens before removeWearable so the backpack is read while the
                    // target still wears it.
                    possessorTravelerBackpackComponent.equipBackpack(targetTravelerBackpackComponent.backpack)
                }
            }

            targetTravelerBackpackComponent.removeWearable()
            // Without this call the target's removal would not be synchronised.
            targetTravelerBackpackComponent.synchronise()
        }
    }
}
