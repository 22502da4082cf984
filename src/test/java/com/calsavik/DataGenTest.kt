package com.calsavik

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.file.Files
import java.nio.file.Path
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator
import org.junit.jupiter.api.Assertions.assertEquals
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
        assertEquals(listOf("btb", "bsb", "bcb"), recipe.getAsJsonArray("pattern").map { it.asString })
        assertEquals(setOf("b", "t", "s", "c"), recipe.getAsJsonObject("key").keySet())
        assertEquals("thanatos:respawn_inhibitor", recipe.getAsJsonObject("result").get("item").asString)
        assertEquals(1, recipe.getAsJsonObject("criteria").size())
        val drop = json("data/thanatos/loot_tables/blocks/respawn_inhibitor.json").getAsJsonArray("pools")[0].asJsonObject.getAsJsonArray("entries")[0]
        assertEquals("thanatos:respawn_inhibitor", drop.asJsonObject.get("name").asString)
        assertEquals("thanatos:respawn_inhibitor", json("data/minecraft/tags/blocks/field_33715.json").getAsJsonArray("values")[0].asString)
        val lang = json("assets/thanatos/lang/en_us.json")
        assertEquals("Respawn Inhibitor", lang.get("block.thanatos.respawn_inhibitor").asString)
        assertEquals("Truesight", lang.get("enchantment.thanatos.truesight").asString)
        assertEquals("Decoherence", lang.get("effect.thanatos.decoherence").asString)
    }
}
