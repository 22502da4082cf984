/*
 * Holds the respawn inhibitor block and its block entity type as singletons, and init registers
 * them, plus an item wrapping the block, under one shared id. Both values exist as soon as the
 * object is first touched, so init only publishes instances that are already built.
 */
package com.calsavik.block

import com.calsavik.Thanatos
import com.calsavik.block.entity.RespawnInhibitorBlockEntity
import net.minecraft.class_1747
import net.minecraft.class_1792
import net.minecraft.class_2378
import net.minecraft.class_2591
import net.minecraft.class_7923

object ThanatosBlocks {
    val RESPAWN_INHIBITOR = RespawnInhibitorBlock()

    /**
     * Built from the block instance above, so RESPAWN_INHIBITOR must stay declared first: object
     * properties initialise in declaration order.
     */
    val RESPAWN_INHIBITOR_ENTITY: class_2591<RespawnInhibitorBlockEntity> =
        class_2591.class_2592.method_20528(::RespawnInhibitorBlockEntity, RESPAWN_INHIBITOR).method_11034(null)

    // Registers the block, the item the recipe and loot table hand out, and the block entity type
    fun init() {
        class_2378.method_10230(class_7923.field_41175, Thanatos.Util.id("respawn_inhibitor"), RESPAWN_INHIBITOR)
        class_2378.method_10230(class_7923.field_41178, Thanatos.Util.id("respawn_inhibitor"), class_1747(RESPAWN_INHIBITOR, class_1792.class_1793()))
        class_2378.method_10230(class_7923.field_41181, Thanatos.Util.id("respawn_inhibitor"), RESPAWN_INHIBITOR_ENTITY)
    }
}
