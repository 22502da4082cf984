package com.calsavik

import com.calsavik.callback.predicate.CanPossessCallback
import com.calsavik.component.ThanatosComponents.SOUL_STATE
import com.tiviacz.travelersbackpack.component.ComponentUtils
import dev.emi.trinkets.api.TrinketInventory
import dev.emi.trinkets.api.TrinketsApi
import io.github.ladysnake.impersonate.Impersonator
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.minecraft.class_1293
import net.minecraft.class_1294
import net.minecraft.class_1656
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1928
import net.minecraft.class_310
import net.minecraft.class_3222
import net.minecraft.server.MinecraftServer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PossessionTest {
    init {
        TestHost.load()
    }

    /**
     * These bindings are shared by both clients of a session.
     */
    private fun key(name: String) = KeyBindingHelper.KEY_BINDINGS.first { it.translationKey == "key.thanatos.$name" }

    private fun stack() = class_1799(class_1792(class_1792.class_1793()))

    private fun abilities(a: class_1656) = listOf(a.allowFlying, a.flying, a.invulnerable)

    // A server with a ghost (made at the console, at 0 health) and a living target with 13 health
    // and an offhand item, each player with its own client.
    private inner class Session {
        val server = MinecraftServer()
        val ghost = server.join("ghost")
        val target = server.join("target")
        val ghostClient = class_310().apply { connect(ghost) }
        val targetClient = class_310().apply { connect(target) }
        val item = stack()

        init {
            command("corporeal set false ghost")
            target.method_6033(13f)
            // Slot 40 holds the offhand item.
            target.method_31548().method_5447(40, item)
        }

        fun command(line: String) = server.method_3734().execute(server.method_3739(), "thanatos $line")

        fun rule(rule: class_1928.class_4313<class_1928.class_4310>, value: Boolean = true) =
            server.world.method_8450().method_20746(rule).method_20758(value, server)

        // One tick of the target's client with Allow Possession held or not.
        fun allow(held: Boolean) {
            key("allow_possession").method_23481(held)
            targetClient.tick()
            key("allow_possession").method_23481(false)
        }

        // The ghost right-clicks the target, the server ticks (syncing the click to the ghost's
        // client), then the ghost presses Possess on its client and the server ticks again.
        fun possess(beforeKey: () -> Unit = {}, beforeTick: () -> Unit = {}) {
            ghost.rightClick(target)
            server.tick()
            beforeKey()
            key("possess").method_23481(true)
            ghostClient.tick()
            key("possess").method_23481(false)
            // beforeTick runs after Possess is sent but before the server handles it.
            beforeTick()
            server.tick()
        }

        fun possessed() = SOUL_STATE[ghost].corporeal

        // "Unchanged" means no transfer happened. A player no ghost inhabits has its own UUID as
        // inhabitedPlayerUUID.
        fun unchanged(health: Float = 13f, offhand: class_1799 = item) = !SOUL_STATE[ghost].corporeal && target.method_6032() == health && ghost.method_6032() == 0f &&
            target.method_31548().method_5438(40) === offhand && Impersonator.get(ghost).impersonatedProfile == null &&
            SOUL_STATE[target].inhabitedPlayerUUID == target.method_5667()
    }

    @Test
    fun aGhostPossessesAWillingPlayer() = Session().run {
        target.method_7344().run { method_7580(7); method_7581(2.5f); method_35218(1.5f) }
        target.field_7520 = 3
        target.field_7510 = 6f / 13
        target.field_6017 = 4f
        target.method_5855(100)
        // Each player gets a different effect to show that effects swap sides.
        target.method_6092(class_1293(class_1294.field_38092, 200))
        ghost.method_6092(class_1293(class_1294.field_5900, 300))
        // Both players wear two rings in one trinket slot; the target wears a backpack.
        val rings = listOf(stack(), stack())
        // Two slots in one trinket group, so both rings must move in slot order.
        for (player in listOf(ghost, target)) TrinketsApi.getTrinketComponent(player).get().inventory["hand"] = mapOf("ring" to TrinketInventory(2))
        fun ringsOf(player: class_3222) = TrinketsApi.getTrinketComponent(player).get().inventory["hand"]!!["ring"]!!
        rings.forEachIndexed { i, ring -> ringsOf(target).method_5447(i, ring) }
        val pack = stack()
        val targetPack = ComponentUtils.getComponentOptional(target).get()
        targetPack.equipBackpack(pack)

        allow(true)
        // The client's flag changes at once. The server's flag waits for its next tick.
        assertTrue(SOUL_STATE[targetClient.field_1724!!].allowingPossession)
        // Packets reach the server on its network thread; it handles them on its own thread, at its next tick.
        assertFalse(SOUL_STATE[target].allowingPossession)
        possess(beforeTick = {
            assertFalse(possessed())
            // The click made the ghost's camera follow the target.
            assertEquals(target.method_5667(), ghostClient.method_1560()!!.method_5667())
        })

        assertTrue(SOUL_STATE[ghost].corporeal)
        // The possessor takes the target's 13 health, its hunger, experience, offhand (the same
        // stack object), effects, fall distance and air.
        assertEquals(13f, ghost.method_6032())
        assertEquals(listOf(7f, 2.5f, 1.5f), ghost.method_7344().run { listOf(method_7586().toFloat(), method_7589(), method_35219()) })
        assertEquals(3, ghost.field_7520)
        assertEquals(6f / 13, ghost.field_7510)
        assertSame(item, ghost.method_31548().method_5438(40))
        assertTrue(target.method_31548().method_5442())
        assertEquals(listOf(class_1294.field_38092), ghost.method_6026().map { it.method_5579() })
        assertEquals(listOf(class_1294.field_5900), target.method_6026().map { it.method_5579() })
        assertEquals(4f, ghost.field_6017)
        assertEquals(100, ghost.method_5669())
        assertEquals(target.method_7334(), Impersonator.get(ghost).impersonatedProfile)
        // The possessor loses the flying and invulnerable abilities, and the target gains all
        // three.
        assertEquals(listOf(false, false, false), abilities(ghost.method_31549()))

        assertFalse(SOUL_STATE[target].corporeal)
        assertEquals(0f, target.method_6032())
        assertEquals(listOf(true, true, true), abilities(target.method_31549()))
        assertEquals(ghost.method_5667(), SOUL_STATE[target].inhabitedPlayerUUID)

        assertEquals(rings, (0..1).map { ringsOf(ghost).method_5438(it) })
        assertTrue(ringsOf(target).method_5442())
        assertSame(pack, ComponentUtils.getComponentOptional(ghost).get().backpack)
        assertFalse(targetPack.hasBackpack())
    }

    @Test
    fun refusalsLeaveBothUnchanged() {
        // Allow Possession held once, then released: the server follows the release.
        assertTrue(Session().run { allow(true); allow(false); possess(); unchanged() })
        assertTrue(Session().run { rule(ThanatosGameRules.ALLOW_POSSESSION, false); allow(true); possess(); unchanged() })
        assertTrue(Session().run { command("enabled set false target"); allow(true); possess(); unchanged() })
        // The target turns ghost, and drops what it holds, after the click has reached the ghost's client.
        assertTrue(Session().run { allow(true); possess({ command("corporeal set false target") }); unchanged(0f, class_1799.field_8037) })
    }

    @Test
    fun forceRulesOverrideTheTargetsChoice() {
        assertTrue(Session().run { rule(ThanatosGameRules.FORCE_POSSESSION); possess(); possessed() })
        // forceOpPossession needs the possessor at operator level 2.
        assertTrue(Session().run { rule(ThanatosGameRules.FORCE_OP_POSSESSION); ghost.opLevel = 1; possess(); unchanged() })
        assertTrue(Session().run { rule(ThanatosGameRules.FORCE_OP_POSSESSION); ghost.opLevel = 2; possess(); possessed() })
    }

    @Test
    fun aLaterCallbackSeesTheBuiltInAnswerAndDecides() = Session().run {
        val seen = mutableListOf<Boolean?>()
        // Decides only for this session's ghost; the list is process-wide.
        CanPossessCallback.register(object : CanPossessCallback {
            override val id = "possession_test"
            override val priority = -1
            override fun check(possessor: class_3222, target: class_3222, previous: Boolean?) =
                if (possessor === ghost) { seen += previous; true } else previous == true
        })
        possess()
        assertEquals(listOf<Boolean?>(false), seen)
        assertTrue(possessed())
    }
}
