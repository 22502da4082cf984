/*
 * Drives the thanatos command tree through the server's command manager, as alice at operator
 * level 2 and as the console, checking the result code and the translation keys sent back. type
 * packs the result, feedback and errors into one string, then clears the source's lists, so each
 * assertion sees only the messages of its own command. The fields build a fresh server with two
 * players for each test instance.
 */
package com.calsavik

import com.calsavik.component.ThanatosComponents
import net.minecraft.class_2168
import net.minecraft.class_3222
import net.minecraft.server.MinecraftServer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CommandTest {
    init {
        TestHost.load()
    }

    private val server = MinecraftServer()
    private val console = server.method_3739()
    /**
     * Level 2 keeps the command available (belowLevelTwoTheCommandIsNotThere shows level 1 loses
     * it), so alice can run it on herself without naming anyone.
     */
    private val alice = server.join("alice").also { it.opLevel = 2 }
    private val bob = server.join("bob")
    private val error = "command.thanatos.error"
    /**
     * Expected strings read like 1 [command.thanatos.feedback.set_incorporeal[alice]][]: the
     * result, the feedback list, then the error list, each key shown with its arguments.
     */
    private val said = "command.thanatos.feedback"

    private fun soul(player: class_3222) = ThanatosComponents.SOUL_STATE.get(player)

    // Types a command as the source: its result, then the feedback and the errors it was sent.
    private fun type(source: class_2168, command: String): String {
        val result = server.method_3734().execute(source, command)
        val text = "$result ${source.feedback}${source.errors}"
        // The console source is reused across calls in a test, so without clearing, earlier
        // messages would pile into later strings.
        source.feedback.clear()
        source.errors.clear()
        return text
    }

    @Test
    fun eachSubcommandForTheCallerAndForANamedPlayer() {
        val me = alice.method_5671()
        // Turning incorporeal drops health to 0; turning back below restores it to 20.
        assertEquals("1 [$said.set_incorporeal[alice]][]", type(me, "thanatos corporeal set false"))
        assertFalse(soul(alice).corporeal)
        assertEquals(0f, alice.method_6032())
        assertEquals("1 [$said.get_incorporeal[alice]][]", type(me, "thanatos corporeal get"))
        assertEquals("1 [$said.set_corporeal[alice]][]", type(me, "thanatos corporeal set true"))
        assertTrue(soul(alice).corporeal)
        assertEquals(20f, alice.method_6032())
        assertEquals("1 [$said.get_corporeal[alice]][]", type(me, "thanatos corporeal get"))
        // Setting enabled answers with activated or deactivated keys, getting it with get_
        // prefixed ones.
        assertEquals("1 [$said.deactivated[alice]][]", type(me, "thanatos enabled set false"))
        assertFalse(soul(alice).enabled)
        assertEquals("1 [$said.get_deactivated[alice]][]", type(me, "thanatos enabled get"))
        assertEquals("1 [$said.activated[alice]][]", type(me, "thanatos enabled set true"))
        assertTrue(soul(alice).enabled)
        assertEquals("1 [$said.set_death_anim[alice, thanatos:totem]][]", type(me, "thanatos deathAnimation set thanatos:totem"))
        assertEquals(Thanatos.Util.id("totem"), soul(alice).deathAnimation)
        assertEquals("1 [$said.get_death_anim[alice, thanatos:totem]][]", type(me, "thanatos deathAnimation get"))

        // At the console, naming bob: only bob changes.
        assertEquals("1 [$said.set_incorporeal[bob]][]", type(console, "thanatos corporeal set false bob"))
        assertFalse(soul(bob).corporeal)
        assertEquals(0f, bob.method_6032())
        assertTrue(soul(alice).corporeal)
        assertEquals("1 [$said.get_incorporeal[bob]][]", type(console, "thanatos corporeal get bob"))
        assertEquals("1 [$said.set_corporeal[bob]][]", type(console, "thanatos corporeal set true bob"))
        assertEquals(20f, bob.method_6032())
        // bob was never disabled, so get answers get_activated.
        assertEquals("1 [$said.get_activated[bob]][]", type(console, "thanatos enabled get bob"))
        assertEquals("1 [$said.deactivated[bob]][]", type(console, "thanatos enabled set false bob"))
        assertFalse(soul(bob).enabled)
        assertTrue(soul(alice).enabled)
        assertEquals("1 [$said.activated[bob]][]", type(console, "thanatos enabled set true bob"))
        assertEquals("1 [$said.set_death_anim[bob, thanatos:large]][]", type(console, "thanatos deathAnimation set thanatos:large bob"))
        // alice keeps totem while bob now has large: a named set touches only that player.
        assertEquals(Thanatos.Util.id("totem"), soul(alice).deathAnimation)
        assertEquals("1 [$said.get_death_anim[bob, thanatos:large]][]", type(console, "thanatos deathAnimation get bob"))
    }

    @Test
    fun theConsoleMustNameAPlayerThatIsThere() {
        for (command in listOf("corporeal set false", "corporeal get", "enabled set false", "enabled get",
                "deathAnimation set thanatos:small", "deathAnimation get"))
            // With no player named, every subcommand answers 0 with no feedback and the no_player
            // error; the command text is the assertion message.
            assertEquals("0 [][$error.no_player]", type(console, "thanatos $command"), command)
        // An absent player is the host's error, after the value is read, and changes nothing.
        assertTrue(type(console, "thanatos corporeal set false carol").startsWith("0 [][No player"))
        // Nothing changed: every player is still corporeal, enabled and at 20 health.
        assertTrue(server.players.all { soul(it).corporeal && soul(it).enabled && it.method_6032() == 20f })
    }

    @Test
    fun aDisabledGhostIsRestoredAndRefusedAllButEnabled() {
        // bob gets small and becomes a ghost first, so the refused commands below would have
        // something to change.
        type(console, "thanatos deathAnimation set thanatos:small bob")
        type(console, "thanatos corporeal set false bob")
        assertEquals("1 [$said.deactivated[bob]][]", type(console, "thanatos enabled set false bob"))
        // Disabling a ghost restores its health to 20, though corporeal stays false, as checked
        // below.
        assertEquals(20f, bob.method_6032())
        // Health is set to 5 so a refused command that still touched health would show.
        bob.method_6033(5f)

        for (command in listOf("corporeal set true", "corporeal get", "deathAnimation set thanatos:totem", "deathAnimation get"))
            // Every command other than enabled answers 0 with mod_disabled naming bob.
            assertEquals("0 [][$error.mod_disabled[bob]]", type(console, "thanatos $command bob"), command)
        assertFalse(soul(bob).corporeal)
        assertEquals(5f, bob.method_6032())
        assertEquals(Thanatos.Util.id("small"), soul(bob).deathAnimation)
        // enabled get is still allowed and reports get_deactivated.
        assertEquals("1 [$said.get_deactivated[bob]][]", type(console, "thanatos enabled get bob"))

        // Disabling a corporeal player leaves its health alone.
        alice.method_6033(5f)
        type(console, "thanatos enabled set false alice")
        assertEquals(5f, alice.method_6032())
    }

    @Test
    fun belowLevelTwoTheCommandIsNotThere() {
        alice.opLevel = 1
        // The source is fetched after the level drops, so it carries level 1.
        val low = alice.method_5671()
        // The dispatcher answers as if no thanatos command exists, so the error is the host's
        // Unknown message, not a thanatos key.
        assertTrue(type(low, "thanatos corporeal set false").startsWith("0 [][Unknown"))
        assertTrue(soul(alice).corporeal)
        val dispatcher = server.method_3734().method_9235()
        // Suggestions are empty too: below level 2 the tree is hidden, not just refused.
        assertEquals(listOf<String>(), dispatcher.getCompletionSuggestions(dispatcher.parse("thanatos deathAnimation set thanatos:t", low)).get().list)
    }

    @Test
    fun animationIdsAreSuggestedButAnyIdIsStored() {
        val dispatcher = server.method_3734().method_9235()
        // Completing thanatos:t offers totem but not small, so the offers follow the typed prefix.
        val offered = dispatcher.getCompletionSuggestions(dispatcher.parse("thanatos deathAnimation set thanatos:t", console)).get().list
        assertTrue("thanatos:totem" in offered, "$offered")
        assertFalse("thanatos:small" in offered, "$offered")

        // Suggestions do not limit input: an unknown id is accepted with result 1 and stored as
        // given.
        assertEquals("1 [$said.set_death_anim[bob, thanatos:unknown]][]", type(console, "thanatos deathAnimation set thanatos:unknown bob"))
        assertEquals(Thanatos.Util.id("unknown"), soul(bob).deathAnimation)
    }
}
