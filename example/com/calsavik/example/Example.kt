package com.calsavik.example

import com.calsavik.Thanatos
import com.calsavik.block.ThanatosBlocks
import com.calsavik.client.ThanatosClient
import com.calsavik.component.ThanatosComponents
import java.nio.file.Path
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_2168
import net.minecraft.class_2338
import net.minecraft.class_310
import net.minecraft.class_7923
import net.minecraft.server.MinecraftServer

// The host's part: loads the mod as Fabric would, with Trinkets, Traveler's Backpack and Simple
// Voice Chat present, then plays a short session; with a folder as argument it runs the data
// generator into it instead.
fun main(args: Array<String>) {
    FabricLoader.getInstance().launch("trinkets", "travelersbackpack", "voicechat")
    val id = Thanatos.Util.id("respawn_inhibitor")
    println("block ${class_7923.field_41175.method_10221(ThanatosBlocks.RESPAWN_INHIBITOR)}, item ${class_7923.field_41178.method_10223(id)?.javaClass?.simpleName}, block entity type ${class_7923.field_41181.method_10223(id) != null}")
    println("effect ${class_7923.field_41174.method_10221(Thanatos.DecoherenceEffect)}, enchantments ${class_7923.field_41176.method_10221(Thanatos.DecoherenceEnchantment)} ${class_7923.field_41176.method_10221(Thanatos.TruesightEnchantment)}")
    println("key bindings ${KeyBindingHelper.KEY_BINDINGS.map { it.translationKey }}, compat trinkets=${Thanatos.trinketsLoaded} travelersbackpack=${Thanatos.travelersBackpackLoaded} voicechat=${Thanatos.voicechatLoaded}")
    if (args.isNotEmpty()) {
        FabricDataGenerator.run(Path.of(args[0]))
        println("data generated into ${args[0]}")
        return
    }

    val server = MinecraftServer()
    val alice = server.join("alice")
    val bob = server.join("bob")
    bob.method_33574(net.minecraft.class_243(3.0, 64.0, 0.0))
    val client = class_310()
    client.connect(alice)
    fun type(source: class_2168, command: String) {
        val result = server.method_3734().execute(source, command)
        println("/$command -> $result ${source.feedback + source.errors}")
    }
    type(server.method_3739(), "thanatos corporeal get")
    type(server.method_3739(), "thanatos corporeal set false alice")
    type(alice.method_5671(), "thanatos enabled get")
    server.tick(); client.tick()
    val soul = ThanatosComponents.SOUL_STATE
    println("alice corporeal=${soul[alice].corporeal}, client copy corporeal=${soul[client.field_1724!!].corporeal}, flying=${alice.method_31549().allowFlying}")
}
