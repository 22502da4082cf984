/*
 * Checks the server-side ghost rules: the powered respawn inhibitor's reach, sounds and particles,
 * Decoherence from an enchanted hit, when the respawn key asks to respawn, and who can see and
 * hear a ghost. Each test builds its own server; ghosts are made through the console command, and
 * type fails the test at once unless a command answers 1. Decoherence is compared as the number
 * its effect instance reports: 100 from the inhibitor and 1800 from a level 3 hit.
 */
package com.calsavik

import com.calsavik.Thanatos.DecoherenceEffect
import com.calsavik.block.RespawnInhibitorBlock
import com.calsavik.block.ThanatosBlocks
import de.maxhenkel.voicechat.VoicechatServer
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.minecraft.class_1293
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1887
import net.minecraft.class_1890
import net.minecraft.class_2338
import net.minecraft.class_243
import net.minecraft.class_310
import net.minecraft.class_3417
import net.minecraft.server.MinecraftServer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class GhostRulesTest {
    init {
        TestHost.load()
    }

    private fun type(server: MinecraftServer, command: String) =
        assertEquals(1, server.method_3734().execute(server.method_3739(), command), command)

    private fun ghost(server: MinecraftServer, name: String) =
        server.join(name).also { type(server, "thanatos corporeal set false $name") }

    /**
     * A bare new item carrying the enchantment at the given level, so no real item type is needed.
     */
    private fun stack(enchantment: class_1887, level: Int) =
        class_1799(class_1792(class_1792.class_1793())).apply { method_7978(enchantment, level) }

    @Test
    fun respawnInhibitorGivesGhostsInReachDecoherenceWhilePowered() {
        val server = MinecraftServer()
        val world = server.world
        // Exactly 64 blocks from the block's centre, and just past it.
        val near = ghost(server, "near").apply { method_33574(class_243(64.5, 0.5, 0.5)) }
        // The block at the origin has its centre at (0.5, 0.5, 0.5): near is 64.0 away, far 64.1,
        // so reach covers exactly 64 and stops before 64.1.
        val far = ghost(server, "far").apply { method_33574(class_243(64.6, 0.5, 0.5)) }
        val living = server.join("living")
        val pos = class_2338(0, 0, 0)
        // Reads the ACTIVATED property of whatever state is at pos, fresh on each call.
        val activated = { world.method_8320(pos).method_11654(RespawnInhibitorBlock.ACTIVATED) }
        world.method_8501(pos, ThanatosBlocks.RESPAWN_INHIBITOR.method_9564())
        server.tick()
        // Placed unpowered, the block makes no sound or particles and stays off.
        assertEquals(listOf<Any>(), world.sounds + world.particles)
        assertFalse(activated())

        world.setPowered(pos, true)
        server.tick()
        // The effect given on the first powered tick is removed, so the 100 checked below must
        // come from a later powered tick.
        near.method_6016(DecoherenceEffect)
        server.tick()
        assertTrue(activated())
        // Over two powered ticks: one sound of the first kind, then the second kind once per tick,
        // and two particles, both at y 1.0.
        assertEquals(listOf(class_3417.field_15082, class_3417.field_23060, class_3417.field_23060), world.sounds.map { it.sound })
        assertEquals(listOf(1.0, 1.0), world.particles.map { it.y })
        assertEquals(100, near.method_6112(DecoherenceEffect)?.method_5584())
        // Only ghosts in reach get it: far and the living player are left without it.
        assertFalse(far.method_6059(DecoherenceEffect))
        assertFalse(living.method_6059(DecoherenceEffect))

        world.setPowered(pos, false)
        server.tick()
        server.tick()
        assertFalse(activated())
        // Switching off adds one sound over the two unpowered ticks and no particles, so the count
        // stays at 2.
        assertEquals(listOf(class_3417.field_15131), world.sounds.drop(3).map { it.sound })
        assertEquals(2, world.particles.size)
    }

    @Test
    fun decoherenceHitMarksOnlyAPlayerAtZeroHealth() {
        val server = MinecraftServer()
        val attacker = server.join("attacker")
        val dead = server.join("dead").apply { method_6033(0f) }
        val alive = server.join("alive")
        attacker.method_31548().method_5447(0, stack(Thanatos.DecoherenceEnchantment, 3))
        class_1890.method_8213(attacker, dead)
        class_1890.method_8213(attacker, alive)
        // The same hit helper runs for both victims; only the one at 0 health gets the effect.
        assertEquals(1800, dead.method_6112(DecoherenceEffect)?.method_5584())
        assertFalse(alive.method_6059(DecoherenceEffect))
    }

    @Test
    fun respawnKeyAsksOnlyWhenTheGhostMayRespawn() {
        val server = MinecraftServer()
        val player = server.join("player")
        val client = class_310().apply { connect(player) }
        val key = KeyBindingHelper.KEY_BINDINGS.first { it.translationKey == "key.thanatos.respawn" }
        val requests = mutableListOf<Int>()
        // The key is held for every step and released in finally, because the binding list is
        // shared by all tests and a failing assertion must not leave it pressed.
        key.method_23481(true)
        try {
            // Each step records the client player's running request count, so the list is
            // cumulative.
            val step = { server.tick(); client.tick(); requests += client.field_1724!!.respawnRequests }
            // Disabled, it may respawn, but it stays corporeal and so does not ask.
            type(server, "thanatos enabled set false player")
            step()
            type(server, "thanatos enabled set true player")
            type(server, "thanatos corporeal set false player")
            step()
            player.method_6092(class_1293(DecoherenceEffect, 100))
            step()
            player.method_6016(DecoherenceEffect)
            step()
        } finally {
            key.method_23481(false)
        }
        // 0 while disabled and corporeal, 1 once a ghost, still 1 under Decoherence, 2 once it is
        // removed.
        assertEquals(listOf(0, 1, 1, 2), requests)
        client.tick()
        // The key was released before this tick, so the count stays at 2.
        assertEquals(2, client.field_1724!!.respawnRequests)

        // The rules on the server's player: hardcore forbids, and being disabled allows anything.
        val rules = { listOf(player, server.join("living")).map { Thanatos.Util.canRespawn(it) } }
        // player is still a ghost and may respawn; living was never a ghost and may not.
        assertEquals(listOf(true, false), rules())
        server.hardcore = true
        assertEquals(listOf(false, false), rules())
        player.method_6092(class_1293(DecoherenceEffect, 100))
        type(server, "thanatos enabled set false player")
        // Being disabled lets player respawn again despite hardcore and Decoherence.
        assertEquals(listOf(true, false), rules())
    }

    @Test
    fun onlyThoseWhoSeeAGhostHearIt() {
        val server = MinecraftServer()
        val voice = VoicechatServer()
        val ghost = ghost(server, "ghost")
        // Truesight on the chestplate is not enough: only the helmet counts.
        val plain = server.join("plain").apply { method_31548().method_5447(38, stack(Thanatos.TruesightEnchantment, 1)) }
        val seer = server.join("seer").apply { method_31548().method_5447(39, stack(Thanatos.TruesightEnchantment, 1)) }
        // ghost sees ghosts by being one, plain does not, seer does through the enchanted helmet.
        assertEquals(listOf(true, false, true), listOf(ghost, plain, seer).map { Thanatos.Util.canSeeGhosts(it) })
        // Voice follows sight of the speaker: plain cannot hear the ghost, seer can, and a living
        // speaker reaches plain.
        assertFalse(voice.sendEntitySound(ghost, plain))
        assertTrue(voice.sendEntitySound(ghost, seer))
        assertTrue(voice.sendEntitySound(seer, plain))

        // The player a ghost inhabits sees and hears it, while that player is enabled.
        ghost.rightClick(plain)
        // After the click plain sees this ghost, though canSeeGhosts was false for it.
        assertTrue(Thanatos.Util.canSeeThatGhost(plain, ghost))
        assertTrue(voice.sendEntitySound(ghost, plain))
        type(server, "thanatos enabled set false plain")
        // Disabling plain takes that away.
        assertFalse(Thanatos.Util.canSeeThatGhost(plain, ghost))
    }
}
