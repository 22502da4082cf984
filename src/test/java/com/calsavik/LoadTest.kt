/*
 * Checks that loading the mod leaves its registrations, game rule defaults, command tree, join
 * handler and packet receivers in place, and that the mixin config lists exactly the mixin sources
 * on disk. Registered entries are compared against the mod's own singletons. The mixin test reads
 * files by paths relative to the project root and loads each listed class so an unresolvable name
 * fails.
 */
package com.calsavik

import com.calsavik.block.ThanatosBlocks
import com.google.gson.JsonParser
import java.nio.file.Files
import java.nio.file.Path
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_1747
import net.minecraft.class_1928
import net.minecraft.class_4050
import net.minecraft.class_7923
import net.minecraft.server.MinecraftServer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class LoadTest {
    init {
        TestHost.load()
    }

    @Test
    fun loadingRegistersEverything() {
        val id = Thanatos.Util.id("respawn_inhibitor")
        assertEquals(ThanatosBlocks.RESPAWN_INHIBITOR, class_7923.field_41175.method_10223(id))
        assertEquals(ThanatosBlocks.RESPAWN_INHIBITOR, (class_7923.field_41178.method_10223(id) as class_1747).method_7711())
        assertEquals(ThanatosBlocks.RESPAWN_INHIBITOR_ENTITY, class_7923.field_41181.method_10223(id))
        assertEquals(Thanatos.DecoherenceEffect, class_7923.field_41174.method_10223(Thanatos.Util.id("decoherence")))
        assertEquals(Thanatos.DecoherenceEnchantment, class_7923.field_41176.method_10223(Thanatos.Util.id("decoherence")))
        assertEquals(Thanatos.TruesightEnchantment, class_7923.field_41176.method_10223(Thanatos.Util.id("truesight")))

        val rules = class_1928()
        // A fresh rules object shows the defaults: allowPossession and defaultEnabledStatus on,
        // both force rules off.
        assertTrue(rules.method_8355(ThanatosGameRules.ALLOW_POSSESSION))
        assertFalse(rules.method_8355(ThanatosGameRules.FORCE_POSSESSION))
        assertFalse(rules.method_8355(ThanatosGameRules.FORCE_OP_POSSESSION))
        assertTrue(rules.method_8355(ThanatosGameRules.DEFAULT_ENABLED_STATUS))

        // The command tree is there: at the console it answers that a player is needed.
        val server = MinecraftServer()
        val console = server.method_3739()
        assertEquals(0, server.method_3734().execute(console, "thanatos corporeal get"))
        // Result 0 with the no_player key shows the thanatos tree exists; a missing tree would
        // give the host's unknown-command error instead.
        assertEquals(listOf("command.thanatos.error.no_player"), console.errors.map { it.key })

        // The join handler sets the joining player's pose; both packet channels have receivers.
        assertEquals(class_4050.field_18079, server.join("alice").method_18376())
        // Registering again on an id that already has a receiver returns false, so false here
        // means the mod registered one.
        assertFalse(ServerPlayNetworking.registerGlobalReceiver(Thanatos.POSSESSION_PACKET_ID) { _, _, _, _, _ -> })
        assertFalse(ServerPlayNetworking.registerGlobalReceiver(Thanatos.ALLOW_POSSESSION_SYNC_PACKET_ID) { _, _, _, _, _ -> })
        assertTrue(Thanatos.trinketsLoaded && Thanatos.travelersBackpackLoaded && Thanatos.voicechatLoaded)
    }

    @Test
    fun everyMixinIsListedOnItsSide() {
        val config = JsonParser.parseString(Files.readString(Path.of("src/main/resources/thanatos.mixins.json"))).asJsonObject
        // Each listed name is paired with its side: mixins for common, client for client-only.
        val listed = listOf("mixins", "client").flatMap { side -> config.getAsJsonArray(side).map { side to it.asString } }
        val folder = Path.of("src/main/java/com/calsavik/mixin")
        val sources = Files.walk(folder).filter { it.toString().endsWith(".java") }
            .map { folder.relativize(it).toString().removeSuffix(".java").replace('/', '.') }.toList()
        // Both lists are sorted, so order does not matter; a source missing from the config, or a
        // listed name without a source, fails here.
        assertEquals(sources.sorted(), listed.map { it.second }.sorted())
        for ((side, name) in listed) {
            // Client entries must sit in the client package, and no other entry may.
            assertEquals(side == "client", name.startsWith("client."), name)
            // Class.forName throws if a listed name does not resolve.
            Class.forName("com.calsavik.mixin.$name")
        }
    }
}
