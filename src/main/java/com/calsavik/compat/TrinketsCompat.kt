/*
 * On each possession transfer, fills every trinket inventory of the possessor slot by slot from
 * the target's inventory under the same group and slot-type keys, then calls method_5448 on that
 * target inventory.
 */
package com.calsavik.compat

import com.calsavik.Thanatos
import com.calsavik.callback.PossessionTransferCallback
import dev.emi.trinkets.api.TrinketInventory
import dev.emi.trinkets.api.TrinketsApi
import net.minecraft.class_3222

object TrinketsCompat : PossessionTransferCallback {
    fun init() {
        Thanatos.LOGGER.info("Trinkets was found to be present, adding compatibility...")
        PossessionTransferCallback.register(this)
        Thanatos.trinketsLoaded = true
    }

    override fun possessionTransfer(possessor: class_3222, target: class_3222) {

        // Both lookups call get() on an Optional, so a player without a trinket component throws
        // here.
        val targetTrinkets: Map<String, Map<String, TrinketInventory>> = TrinketsApi.getTrinketComponent(target).get().inventory

        val inventory = TrinketsApi.getTrinketComponent(possessor).get().inventory
        // The possessor's layout drives the copy; target groups or entries it lacks are never
        // visited or cleared.
        inventory.forEach { group ->
            group.value.forEach { entry ->
                for (i in 0..<entry.value.method_5439()) {
                    // When the target has no matching group or entry, null is passed for every
                    // slot i.
                    entry.value.method_5447(i, targetTrinkets.get(group.key)?.get(entry.key)?.method_5438(i))
                }
                // Clears the target's inventory once all its slots are copied.
                targetTrinkets.get(group.key)?.get(entry.key)?.method_5448()
            }
        }
    }
}
