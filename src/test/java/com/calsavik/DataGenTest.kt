/*
 * Runs the data generator into a JUnit temporary folder and reads back the JSON it wrote: the
 * respawn inhibitor's recipe, its block loot table, a block tag and the English names. It then
 * gathers every translation key the mod shows, from the game rules by reflection, the registered
 * key bindings and the quoted command keys in the command source, and checks each has a name. The
 * counts 4, 4 and 12 fail the test when a key is added or when a scan stops finding one.
 */
package com.calsavik

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.file.Files
import java.nio.file.Path
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator
import net.minecraft.class_1928
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class DataGenTest {
    init {
        TestHost.load()
    }

    @Test
    fun generatorWritesRecipeLootTableTagAndTranslations(@TempDir folder: Path) {
        FabricDataGenerator.run(folder)
        fun json(path: String): JsonObject = JsonParser.parseString(Files.readString(folder.resolve(path))).asJsonObject

        val recipe = json("data/thanatos/recipes/respawn_inhibitor.json")
        // Three rows of three built from four symbols; the key object must name exactly those
        // four.
        assertEquals(listOf("btb", "bsb", "bcb"), recipe.getAsJsonArray("pattern").map { it.asString })
        assertEquals(setOf("b", "t", "s", "c"), recipe.getAsJsonObject("key").keySet())
        assertEquals("thanatos:respawn_inhibitor", recipe.getAsJsonObject("result").get("item").asString)
        // Exactly one unlock criterion.
        assertEquals(1, recipe.getAsJsonObject("criteria").size())
        val drop = json("data/thanatos/loot_tables/blocks/respawn_inhibitor.json").getAsJsonArray("pools")[0].asJsonObject.getAsJsonArray("entries")[0]
        assertEquals("thanatos:respawn_inhibitor", drop.asJsonObject.get("name").asString)
        // The block is the first value in the tag file written under data/minecraft/tags/blocks.
        assertEquals("thanatos:respawn_inhibitor", json("data/minecraft/tags/blocks/field_33715.json").getAsJsonArray("values")[0].asString)
        val lang = json("assets/thanatos/lang/en_us.json")
        assertEquals("Respawn Inhibitor", lang.get("block.thanatos.respawn_inhibitor").asString)
        assertEquals("Truesight", lang.get("enchantment.thanatos.truesight").asString)
        assertEquals("Decoherence", lang.get("effect.thanatos.decoherence").asString)
        // The same word names both the effect and the enchantment, under different key prefixes.
        assertEquals("Decoherence", lang.get("enchantment.thanatos.decoherence").asString)

        // Every key the game rules, key bindings and commands show has a name.
        val rules = ThanatosGameRules::class.java.declaredFields.filter { it.type == class_1928.class_4313::class.java }
            .map { "gamerule." + (it.apply { isAccessible = true }.get(ThanatosGameRules) as class_1928.class_4313<*>).method_20771() }
        // Each binding gives its own key plus the shared category: 3 bindings and 1 category make
        // the 4 distinct keys.
        val keys = KeyBindingHelper.KEY_BINDINGS.filter { it.category == "category.thanatos" }.flatMap { listOf(it.translationKey, it.category) }
        // The source path is relative, so this only finds the file when run from the project root.
        val commands = Regex("\"(command\\.thanatos\\.[a-z_.]+)\"").findAll(Files.readString(Path.of("src/main/java/com/calsavik/command/ThanatosCommands.kt")))
            .map { it.groupValues[1] }.toList()
        assertEquals(4, rules.size)
        assertEquals(4, keys.toSet().size)
        assertEquals(12, commands.toSet().size)
        // The missing key, if any, is the assertion message.
        for (key in rules + rules.map { "$it.description" } + keys + commands) assertTrue(lang.has(key), key)
    }
}
