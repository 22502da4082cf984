package com.calsavik

import com.calsavik.block.ThanatosBlocks
import com.calsavik.client.ThanatosClient
import com.calsavik.component.ThanatosComponents
import net.minecraft.class_1291
import net.minecraft.class_1293
import net.minecraft.class_1294
import net.minecraft.class_1799
import net.minecraft.class_243
import net.minecraft.class_2487
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_4081
import net.minecraft.server.MinecraftServer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SoulStateTest {
    /**
     * Touching TestHost runs its init once, loading the mod before any server is built.
     */
    init {
        TestHost.load()
    }

    private val soul = ThanatosComponents.SOUL_STATE
    private val server = MinecraftServer()

    /**
     * Callers pass only the subcommand; any result but 1 fails the test.
     */
    private fun type(command: String) = assertEquals(1, server.method_3734().execute(server.method_3739(), "thanatos $command"))

    private fun defaultEnabled(value: Boolean) =
        server.world.method_8450().method_20746(ThanatosGameRules.DEFAULT_ENABLED_STATUS).method_20758(value, server)

    // J2: each server tick of a ghost strips its body and syncs its state to the client's copy,
    // which the client's own tick ticks too; becoming corporeal again ends Decoherence.
    @Test
    fun ghostTickStripsTheBodyAndSyncsToTheClient() {
        val alice = server.join("alice")
        val client = class_310().also { it.connect(alice) }
        // A bare effect made here, so the check below shows it is stripped while the listed two
        // stay.
        val physical = object : class_1291(class_4081.field_18272, 0) {}
        val item = class_1799(ThanatosBlocks.RESPAWN_INHIBITOR)
        alice.method_31548().method_5447(0, item)
        alice.method_6097(4f)
        for (effect in listOf(Thanatos.DecoherenceEffect, physical, class_1294.field_38092)) alice.method_6092(class_1293(effect, 100))
        type("corporeal set false alice")
        server.tick()
        assertTrue(alice.method_31548().method_5442())
        assertEquals(listOf(item), server.world.droppedItems)
        assertEquals(0f, alice.method_6022())
        assertEquals(listOf(Thanatos.DecoherenceEffect, class_1294.field_38092), alice.method_6026().map { it.method_5579() })

        // Kept to the end: the last check passes only if syncing updates this same object.
        val copy = soul[client.field_1724!!]
        assertFalse(copy.corporeal)
        // One server tick gives 1; the client's own tick then adds 1 without a sync.
        assertEquals(1, copy.ticksSpentIncorporeal)
        client.tick()
        assertEquals(2, copy.ticksSpentIncorporeal)

        type("corporeal set true alice")
        server.tick()
        assertFalse(alice.method_6059(Thanatos.DecoherenceEffect))
        assertEquals(0, soul[alice].ticksSpentIncorporeal)
        assertTrue(copy.corporeal)
    }

    // A new player's enabled follows the rule as it stood when the player was made; a disabled
    // ghost is made corporeal and stops inhabiting.
    @Test
    fun disabledPlayersAreKeptCorporeal() {
        defaultEnabled(false)
        val carol = server.join("carol")
        // Flipped back after carol joins, so her false comes from the rule at join time.
        defaultEnabled(true)
        assertFalse(soul[carol].enabled)
        val alice = server.join("alice")
        val bob = server.join("bob")
        assertTrue(soul[alice].enabled)
        type("corporeal set false alice")
        // Inhabiting starts first, so one tick must both restore her body and end it.
        alice.rightClick(bob)
        type("enabled set false alice")
        server.tick()
        assertTrue(soul[alice].corporeal)
        // Not inhabiting reads as her own UUID, not null.
        assertEquals(alice.method_5667(), soul[alice].inhabitedPlayerUUID)
    }

    // An inhabiting ghost follows its target, its client is told so, and it stops on sneaking,
    // when the target turns incorporeal or is gone, and when it is corporeal itself.
    @Test
    fun inhabitingFollowsTheTargetUntilItStops() {
        val alice = server.join("alice")
        val bob = server.join("bob")
        class_310().connect(alice)
        bob.method_33574(class_243(3.0, 64.0, 1.0))
        bob.method_36456(90f)
        bob.method_36457(30f)
        type("corporeal set false alice")
        fun stopsAfter(action: () -> Unit) {
            alice.rightClick(bob)
            server.tick()
            assertEquals(bob.method_5667(), soul[alice].inhabitedPlayerUUID)
            assertTrue(ThanatosClient.inhabited)
            action()
            server.tick()
            assertEquals(alice.method_5667(), soul[alice].inhabitedPlayerUUID)
            assertFalse(ThanatosClient.inhabited)
        }
        stopsAfter {
            assertSame(bob.method_19538(), alice.method_19538())
            assertEquals(listOf(90f, 30f), listOf(alice.method_36454(), alice.method_36455()))
            alice.method_5660(true)
        }
        assertFalse(alice.method_5715())
        stopsAfter { type("corporeal set false bob") }
        // Corporeal again, or the next round would stop inhabiting at once.
        type("corporeal set true bob")
        stopsAfter { server.world.players.remove(bob) }
        server.world.players.add(bob)
        stopsAfter { type("corporeal set true alice") }
    }

    // Written to NBT and read back, the state is the same; an invalid stored id fails.
    @Test
    fun nbtKeepsTheStateAndRefusesAnInvalidId() {
        val alice = server.join("alice")
        val bob = server.join("bob")
        type("corporeal set false alice")
        type("deathAnimation set thanatos:totem alice")
        alice.rightClick(bob)
        repeat(2) { server.tick() }
        type("enabled set false alice")
        val tag = class_2487().also { soul[alice].writeToNbt(it) }
        // A fresh player's state, so every checked field must come from the tag.
        val read = soul[server.join("carol")].also { it.readFromNbt(tag) }
        assertEquals(listOf(false, false, bob.method_5667(), 2, Thanatos.Util.id("totem")),
            listOf(read.enabled, read.corporeal, read.inhabitedPlayerUUID, read.ticksSpentIncorporeal, read.deathAnimation))
        tag.method_10582("deathAnimationPath", "Not Valid")
        assertThrows(NullPointerException::class.java) { read.readFromNbt(tag) }
    }

    // The HUD's health bar, on the client's copy: still at tick 40, halfway at 70, there from 100.
    @Test
    fun healthBarSlidesBetweenTicks40And100() {
        val alice = server.join("alice")
        val client = class_310().also { it.connect(alice) }
        type("corporeal set false alice")
        // xs[i] follows i+1 ticks: 100 at tick 40, 130 at 70, 160 at 100 and 101, so 30 per 30
        // ticks.
        val xs = (1..101).map { server.tick(); soul[client.field_1724!!].getHealthBarX(class_332(400), 20f, 100) }
        assertEquals(listOf(100, 130, 160, 160), listOf(xs[39], xs[69], xs[99], xs[100]))
    }
}
