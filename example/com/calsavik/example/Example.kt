package com.calsavik.example

import com.calsavik.Thanatos
import com.calsavik.ThanatosGameRules
import com.calsavik.block.ThanatosBlocks
import com.calsavik.callback.CorporealUpdateCallback
import com.calsavik.client.ThanatosClient
import com.calsavik.component.ThanatosComponents
import de.maxhenkel.voicechat.VoicechatServer
import io.github.ladysnake.impersonate.Impersonator
import java.nio.file.Path
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_2168
import net.minecraft.class_2338
import net.minecraft.class_243
import net.minecraft.class_310
import net.minecraft.class_7923
import net.minecraft.server.MinecraftServer

// The host's part: loads the mod as Fabric would, with Trinkets, Traveler's Backpack and Simple
// Voice Chat present, then plays a short session; with a folder as argument it runs the data
// generator into it instead.
fun main(args: Array<String>) {
    // These three ids are the optional mods. The compat flags printed below report whether each
    // was loaded.
    FabricLoader.getInstance().launch("trinkets", "travelersbackpack", "voicechat")
    val id = Thanatos.Util.id("respawn_inhibitor")
    println("block ${class_7923.field_41175.method_10221(ThanatosBlocks.RESPAWN_INHIBITOR)}, item ${class_7923.field_41178.method_10223(id)?.javaClass?.simpleName}, block entity type ${class_7923.field_41181.method_10223(id) != null}")
    println("effect ${class_7923.field_41174.method_10221(Thanatos.DecoherenceEffect)}, enchantments ${class_7923.field_41176.method_10221(Thanatos.DecoherenceEnchantment)} ${class_7923.field_41176.method_10221(Thanatos.TruesightEnchantment)}")
    println("key bindings ${KeyBindingHelper.KEY_BINDINGS.map { it.translationKey }}, compat trinkets=${Thanatos.trinketsLoaded} travelersbackpack=${Thanatos.travelersBackpackLoaded} voicechat=${Thanatos.voicechatLoaded}")
    // Data generation returns before any server exists, so the play session below never runs in
    // that mode.
    if (args.isNotEmpty()) {
        FabricDataGenerator.run(Path.of(args[0]))
        println("data generated into ${args[0]}")
        return
    }

    val server = MinecraftServer()
    // Level 2 is what the thanatos command needs. At level 1 the command is unknown to the caller.
    val alice = server.join("alice").also { it.opLevel = 2 }
    val bob = server.join("bob")
    bob.method_33574(class_243(3.0, 64.0, 0.0))
    val client = class_310()
    client.connect(alice)
    val soul = ThanatosComponents.SOUL_STATE
    // The result is 1 when a command is accepted and 0 when it is refused. Feedback and errors
    // print together so both kinds of answer show.
    fun type(source: class_2168, command: String) {
        val result = server.method_3734().execute(source, command)
        println("/$command -> $result ${source.feedback + source.errors}")
    }
    // The server ticks before the client so the client sees this tick's state. Rendering a frame
    // is when the inhabited overlay is drawn.
    fun tick() {
        server.tick()
        client.tick()
        client.render(1f)
    }
    type(server.method_3739(), "thanatos corporeal get")
    type(server.method_3739(), "thanatos enabled get bob")
    type(alice.method_5671(), "thanatos deathAnimation set thanatos:totem")

    // Alice dies (what the death mixin does in the game) and her totem animation plays.
    soul[alice].setCorporeal(false, CorporealUpdateCallback.Reason.Death())
    // The totem animation adds particles on each of 30 ticks, so 30 ticks lets it play out.
    repeat(30) { server.tick() }
    println("alice died: corporeal=${soul[alice].corporeal}, flying=${alice.method_31549().allowFlying}, ${server.world.sounds.size} sound and ${server.world.particles.size} particles")

    // As a ghost she right-clicks bob: she inhabits him, her camera follows and the overlay is on.
    println("overlay on=${ThanatosClient.inhabited} before inhabiting")
    // The right-click inhabits only because alice is already incorporeal.
    alice.rightClick(bob)
    tick()
    println("alice inhabits bob: at x=${alice.method_23317()}, overlay on=${ThanatosClient.inhabited}, camera on bob=${client.method_1560()?.method_5667() == bob.method_5667()}")

    // A powered respawn inhibitor gives her Decoherence, so she cannot respawn; bob, whom she inhabits,
    // still hears her.
    val pos = class_2338(1, 64, 0)
    server.world.method_8501(pos, ThanatosBlocks.RESPAWN_INHIBITOR.method_9564())
    server.world.setPowered(pos, true)
    tick()
    println("inhibitor on: alice decoherence ${alice.method_6112(Thanatos.DecoherenceEffect)?.method_5584()} ticks, can respawn=${Thanatos.Util.canRespawn(alice)}, bob hears alice=${VoicechatServer().sendEntitySound(alice, bob)}")

    // With forcePossession she presses Possess on her client and takes bob's body.
    server.world.method_8450().method_20746(ThanatosGameRules.FORCE_POSSESSION).method_20758(true, server)
    val possess = KeyBindingHelper.KEY_BINDINGS.first { it.translationKey == "key.thanatos.possess" }
    // The client sends Possess on its tick. The key is released afterwards so later ticks do not
    // send it again.
    possess.method_23481(true)
    tick()
    possess.method_23481(false)
    // The server handles the packet at its next tick, so without this tick the possession would
    // not show yet.
    server.tick()
    println("possessed: alice corporeal=${soul[alice].corporeal} health=${alice.method_6032()} shows ${Impersonator.get(alice).impersonatedProfile}, bob corporeal=${soul[bob].corporeal} inhabits alice=${soul[bob].inhabitedPlayerUUID == alice.method_5667()}")

    // With the world gone, the next client tick turns the overlay flag off.
    client.field_1687 = null
    client.tick()
    println("world gone: overlay on=${ThanatosClient.inhabited}")
}
