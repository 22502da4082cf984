/*
 * Defines the Respawn Inhibitor block. It copies its settings from one vanilla block and adds an
 * "activated" boolean state that starts false. The block owns a RespawnInhibitorBlockEntity, which
 * method_10123 creates. method_31645 returns a ticker built against the inhibitor's registered
 * entity type, and that ticker calls the entity's static tick.
 */
package com.calsavik.block

import com.calsavik.block.entity.RespawnInhibitorBlockEntity

import net.minecraft.class_1937
import net.minecraft.class_2237
import net.minecraft.class_2246
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2464
import net.minecraft.class_2586
import net.minecraft.class_2591
import net.minecraft.class_2680
import net.minecraft.class_2689
import net.minecraft.class_2746
import net.minecraft.class_4970
import net.minecraft.class_5558

@Suppress("PropertyName")
class RespawnInhibitorBlock : class_2237(class_4970.class_2251.method_9630(class_2246.field_10266).method_22488()) {
    companion object {
        /**
         * The property must be appended in method_9515 before init can give it a default.
         */
        val ACTIVATED: class_2746 = class_2746.method_11825("activated")
    }

    init {
        // New blocks start with ACTIVATED set to false until something changes the state.
        this.method_9590(method_9564().method_11657(ACTIVATED, false))
    }

    /**
     * Gives every state one fixed render type in place of the base class's.
     */
    override fun method_9604(state: class_2680): class_2464 {
        return class_2464.field_11458
    }

    fun createBlockEntity(pos: class_2338, state: class_2680): RespawnInhibitorBlockEntity {
        return RespawnInhibitorBlockEntity(pos, state)
    }

    override fun method_10123(pos: class_2338, state: class_2680): class_2586? {
        return createBlockEntity(pos, state)
    }

    override fun <T : class_2586> method_31645(world: class_1937, state: class_2680, type: class_2591<T>): class_5558<T>? {
        // The lambda ignores the state and the entity and passes only the world and position to
        // the static tick.
        return method_31618(type, ThanatosBlocks.RESPAWN_INHIBITOR_ENTITY)
        { tickWorld, tickPos, _, _ -> RespawnInhibitorBlockEntity.tick(tickWorld, tickPos) }
    }

    override fun method_9515(builder: class_2689.class_2690<class_2248, class_2680>) {
        // Calling super keeps any properties the base class adds, and ACTIVATED is appended after
        // them.
        super.method_9515(builder)
        builder.method_11667(ACTIVATED)
    }
}
