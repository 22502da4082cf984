/*
 * Exercises the mod's client side against in-process server and client objects: the key bindings
 * the client entrypoint adds, the inhabited overlay and camera, ghost particles by viewer, and the
 * death animation chosen per player. Each test builds its own servers and clients, but
 * ThanatosClient and its shader are shared by every test, so overlay checks compare frame counts
 * against a baseline taken first rather than absolute numbers. Deaths are made by calling
 * setCorporeal(false) with a Death reason directly.
 */
package com.calsavik

import com.calsavik.callback.CorporealUpdateCallback
import com.calsavik.callback.DeathAnimCallback
import com.calsavik.client.ThanatosClient
import com.calsavik.component.ThanatosComponents
import ladysnake.satin.api.managed.ManagedShaderEffect
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.minecraft.class_1657
import net.minecraft.class_2398
import net.minecraft.class_243
import net.minecraft.class_310
import net.minecraft.class_3417
import net.minecraft.class_5498
import net.minecraft.server.MinecraftServer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.lwjgl.glfw.GLFW

class ClientTest {
    init {
        // JUnit builds one instance per test method, so this runs before each test and the mod is
        // loaded before any server or client below exists.
        TestHost.load()
    }

    // A death, as the death mixin reports it.
    private fun die(player: class_1657) = ThanatosComponents.SOUL_STATE.get(player).setCorporeal(false, CorporealUpdateCallback.Reason.Death())

    @Test
    fun clientEntrypointRegistersTheKeyBindings() {
        val keys = KeyBindingHelper.KEY_BINDINGS.filter { it.category == "category.thanatos" }.map { it.translationKey to it.code }
        // The list is compared in order: respawn on R, allow possession on Backspace, possess on
        // Enter; filtering on the category leaves out bindings from other mods.
        assertEquals(listOf("key.thanatos.respawn" to GLFW.GLFW_KEY_R, "key.thanatos.allow_possession" to GLFW.GLFW_KEY_BACKSPACE,
            "key.thanatos.possess" to GLFW.GLFW_KEY_ENTER), keys)
    }

    @Test
    fun inhabitingTurnsTheOverlayOnAndMovesTheCamera() {
        // inhabitedShader is private, so it is read by reflection; its renderedFrames count tells
        // whether a render call drew the overlay.
        val shader = ThanatosClient::class.java.getDeclaredField("inhabitedShader").apply { isAccessible = true }.get(ThanatosClient) as ManagedShaderEffect
        val server = MinecraftServer()
        val alice = server.join("alice")
        val bob = server.join("bob")
        bob.method_33574(class_243(3.0, 64.0, 0.0))
        val client = class_310()
        client.connect(alice)
        // One full round with nobody inhabiting anyone sets the baseline, and later checks add to
        // frames.
        server.tick(); client.tick(); client.render(1f)
        val frames = shader.renderedFrames
        assertFalse(ThanatosClient.inhabited)

        die(alice)
        alice.rightClick(bob)
        server.tick(); client.tick()
        assertTrue(ThanatosClient.inhabited)
        client.render(1f); client.render(1f)
        // Two renders while inhabited add exactly two frames, one per render call.
        assertEquals(frames + 2, shader.renderedFrames)
        assertTrue(shader.definition.getAsJsonArray("passes").size() > 0)
        // The camera entity is the client world's copy of bob, looked up by UUID, not the server's
        // player object.
        assertSame(client.field_1687!!.method_18470(bob.method_5667()), client.method_1560())

        // The world is gone: the next tick clears the flag and frames draw no overlay.
        client.field_1687 = null
        // The tick sees the null world and clears the flag; the render after it draws nothing, so
        // the count stays at frames + 2.
        client.tick(); client.render(1f)
        assertFalse(ThanatosClient.inhabited)
        assertEquals(frames + 2, shader.renderedFrames)

        // With only the inhabited player's client connected, a ghost inhabiting that player turns
        // its overlay on, and the ghost sneaking out turns it off.
        val host = MinecraftServer()
        val ghost = host.join("ghost")
        val body = host.join("body")
        val bodyClient = class_310().apply { connect(body) }
        die(ghost)
        ghost.rightClick(body)
        host.tick(); bodyClient.tick()
        assertTrue(ThanatosClient.inhabited)
        bodyClient.render(1f)
        // One more render on the body's client adds one more frame, giving frames + 3.
        assertEquals(frames + 3, shader.renderedFrames)
        ghost.method_5660(true)
        host.tick(); bodyClient.tick()
        assertFalse(ThanatosClient.inhabited)
    }

    @Test
    fun ghostParticlesShowOnlyToViewersWhoSeeGhosts() {
        val server = MinecraftServer()
        val ghost = server.join("ghost")
        val living = server.join("living")
        val inhabiting = server.join("inhabiting")
        val viewer = server.join("viewer")
        ghost.method_33574(class_243(10.0, 64.0, 0.0))
        inhabiting.method_33574(class_243(20.0, 64.0, 0.0))
        viewer.method_33574(class_243(30.0, 64.0, 0.0))
        val blind = class_310().apply { connect(living) }
        val seer = class_310().apply { connect(viewer) }
        // Only living stays alive; inhabiting then enters living, so among the ghosts only ghost
        // and viewer are free.
        listOf(ghost, inhabiting, viewer).forEach(::die)
        inhabiting.rightClick(living)
        server.tick()
        // One server tick carries the deaths and the click to both clients, then each client ticks
        // three times.
        repeat(3) { blind.tick(); seer.tick() }
        // living is not a ghost, and the one ghost with it is inhabiting it, which shows no
        // particles, so the list stays empty.
        assertEquals(emptyList<Any>(), blind.field_1687!!.particles)
        // Only the non-inhabiting ghost; the viewer's own ghost is skipped in first person.
        val seen = seer.field_1687!!.particles
        assertTrue(seen.isNotEmpty())
        // Every particle must be of the one type and within 0.2 of (10, 64.3, 0), so none comes
        // from the inhabiting ghost at x 20 or the viewer itself at x 30.
        assertTrue(seen.all { it.type == class_2398.field_22246 && class_243(it.x, it.y, it.z).method_1022(class_243(10.0, 64.3, 0.0)) <= 0.2 })

        seen.clear()
        // The perspective set here is not first person, as the x 30 below shows, so the viewer's
        // own particles come back.
        seer.field_1690.perspective = class_5498.field_26665
        repeat(3) { seer.tick() }
        // Rounded x values: 10 for ghost and 30 for viewer, while 20 for the inhabiting ghost
        // stays absent.
        assertEquals(setOf(10.0, 30.0), seen.map { Math.round(it.x).toDouble() }.toSet())
    }

    @Test
    fun deathAnimationsPlayTheChosenAnimation() {
        var customTicks = 0
        // tick returning false ends the animation; with ++customTicks < 2 the first tick gives
        // true (1 < 2) and the second false (2 < 2), so customTicks stops at 2 however many server
        // ticks follow.
        DeathAnimCallback.register({ object : DeathAnimCallback {
            override fun tick() = ++customTicks < 2
        } }, Thanatos.Util.id("client_test_custom"))

        // The server after a death with the chosen animation and the given ticks.
        fun play(id: String, ticks: Int): MinecraftServer {
            val server = MinecraftServer()
            val player = server.join("alice")
            // The console has no player of its own, so alice is named; result 1 means the command
            // was accepted.
            assertEquals(1, server.method_3734().execute(server.method_3739(), "thanatos deathAnimation set $id alice"))
            die(player)
            repeat(ticks) { server.tick() }
            return server
        }

        // Totem: particles on each of 30 ticks, one sound on the first, then nothing.
        val server = play("thanatos:totem", 29)
        val totem = server.world
        val before = totem.particles.size
        server.tick()
        assertTrue(totem.particles.size > before)
        val after = totem.particles.size
        repeat(5) { server.tick() }
        assertEquals(after, totem.particles.size)
        // All particles so far are of one type, and exactly one sound played across all 35 ticks.
        assertTrue(totem.particles.all { it.type == class_2398.field_11220 })
        assertEquals(listOf(class_3417.field_14931), totem.sounds.map { it.sound })

        // small spawns all its particles on its first tick: after 1 tick the count is final and 3
        // more ticks add none.
        val smallServer = play("thanatos:small", 1)
        val small = smallServer.world
        val count = small.particles.size
        assertTrue(count > 0)
        repeat(3) { smallServer.tick() }
        assertEquals(count, small.particles.size)
        assertEquals(listOf(class_3417.field_14580), small.sounds.map { it.sound })

        // The command accepts an unregistered id (play asserts result 1), and a death with it
        // makes no particles and no sounds.
        val unknown = play("thanatos:no_such_animation", 3).world
        assertTrue(unknown.particles.isEmpty() && unknown.sounds.isEmpty())

        play("thanatos:client_test_custom", 5)
        // Five server ticks ran, but the custom animation stopped after its second.
        assertEquals(2, customTicks)
    }
}
