/*
 * Creates the SOUL_STATE key and attaches a SoulStateComponent to every player, copied on every
 * respawn.
 */
package com.calsavik.component

import com.calsavik.Thanatos
import dev.onyxstudios.cca.api.v3.component.ComponentKey
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer
import dev.onyxstudios.cca.api.v3.entity.RespawnCopyStrategy

object ThanatosComponents : EntityComponentInitializer {
    /**
     * Every other file reaches a player's soul state through this key, as SOUL_STATE.get(player).
     */
    val SOUL_STATE: ComponentKey<SoulStateComponent> = ComponentRegistry.getOrCreate(Thanatos.Util.id("soul_state"), SoulStateComponent::class.java)

    override fun registerEntityComponentFactories(registry: EntityComponentFactoryRegistry) {
        registry.registerForPlayers(SOUL_STATE, ::SoulStateComponent, RespawnCopyStrategy.ALWAYS_COPY)
    }
}
