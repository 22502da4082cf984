/*
 * Generates the Respawn Inhibitor's data files and the mod's English text by adding four providers
 * to one pack: a crafting recipe, a block loot table, a block tag entry and the translations. The
 * pack calls each factory lambda with the data output, and it passes the tag factory a future of
 * registry lookups that later reaches its tag method. The providers share no state; each one only
 * reads the block from ThanatosBlocks, and the translations also read the effect and enchantments
 * from Thanatos.
 */
package com.calsavik

import com.calsavik.block.ThanatosBlocks

import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider
import net.minecraft.class_2246
import net.minecraft.class_2444
import net.minecraft.class_2447
import net.minecraft.class_3481
import net.minecraft.class_7225
import net.minecraft.class_7800

@Suppress("UnstableApiUsage", "PrivatePropertyName")
object ThanatosDataGenerator : DataGeneratorEntrypoint {
    /**
     * Fabric's data generator calls this with the generator. All four providers go into the single
     * pack created here, so their outputs are written together.
     */
    override fun onInitializeDataGenerator(generator: FabricDataGenerator) {
        val pack: FabricDataGenerator.Pack = generator.createPack()
        pack.addProvider { dataOutput, future -> ThanatosRecipeProvider(dataOutput) }
        pack.addProvider { dataOutput, future -> ThanatosBlockLootTableProvider(dataOutput) }
        // Only the tag provider receives the registries future, because its base class constructor
        // takes one. The other constructors take only the output.
        pack.addProvider { dataOutput, registriesFuture -> ThanatosBlockTagProvider(dataOutput, registriesFuture) }
        pack.addProvider { dataOutput, future -> ThanatosEnglishLangProvider(dataOutput) }
    }

    private class ThanatosRecipeProvider(dataOutput: FabricDataOutput) : FabricRecipeProvider(dataOutput) {
        override fun method_10419(exporter: Consumer<class_2444>) {
            // The three rows form a 3x3 grid. 'b' fills both side columns, which is six slots, and
            // the middle column reads t, s, c from top to bottom. Every symbol used in the rows is
            // bound to a block below. The criterion is keyed to the same block that fills the 'b'
            // slots, and the finished recipe goes to the exporter.
            class_2447.method_10437(class_7800.field_40642, ThanatosBlocks.RESPAWN_INHIBITOR)
                .method_10439("btb")
                .method_10439("bsb")
                .method_10439("bcb")
                .method_10434('b', class_2246.field_10266)
                .method_10434('c', class_2246.field_23860)
                .method_10434('t', class_2246.field_10453)
                .method_10434('s', class_2246.field_10114)
                .method_10429(
                    method_32807(class_2246.field_10266),
                    method_10426(class_2246.field_10266)
                )
                .method_10431(exporter)
        }
    }

    private class ThanatosBlockLootTableProvider(dataOutput: FabricDataOutput) : FabricBlockLootTableProvider(dataOutput) {
        /**
         * Produces the loot table entry for the inhibitor through the base provider's helper. No
         * other block gets one here.
         */
        override fun method_10379() {
            method_46025(ThanatosBlocks.RESPAWN_INHIBITOR)
        }
    }

    private class ThanatosBlockTagProvider(
        dataOutput: FabricDataOutput,
        registriesFuture: CompletableFuture<class_7225.class_7874>
    ) : FabricTagProvider.BlockTagProvider(dataOutput, registriesFuture) {
        override fun method_10514(arg: class_7225.class_7874) {
            // Adds the inhibitor to one vanilla block tag. getOrCreateTagBuilder makes the builder
            // on first use, so repeated calls append to the same tag.
            getOrCreateTagBuilder(class_3481.field_33715).add(ThanatosBlocks.RESPAWN_INHIBITOR)
        }
    }

    private class ThanatosEnglishLangProvider(dataOutput: FabricDataOutput) : FabricLanguageProvider(dataOutput, "en_us") {
        /**
         * Plain string keys are given verbatim. The block, effect and enchantments are passed as
         * objects, so the builder derives their translation keys from those objects.
         */
        override fun generateTranslations(builder: FabricLanguageProvider.TranslationBuilder) {
            builder.add("category.thanatos", "Thanatos")
            builder.add("key.thanatos.respawn", "Respawn")
            builder.add("key.thanatos.allow_possession", "Allow Possession")
            builder.add("key.thanatos.possess", "Possess")
            builder.add(ThanatosBlocks.RESPAWN_INHIBITOR, "Respawn Inhibitor")
            // The effect and the enchantment share the display text "Decoherence", but they are
            // different objects and so get separate keys.
            builder.add(Thanatos.DecoherenceEffect, "Decoherence")
            builder.add(Thanatos.DecoherenceEnchantment, "Decoherence")
            builder.add(Thanatos.TruesightEnchantment, "Truesight")
            // These game rule keys use the names registered in ThanatosGameRules, and each rule
            // has a matching .description entry.
            builder.add("gamerule.thanatos:allowPossession", "Allow possession")
            builder.add("gamerule.thanatos:allowPossession.description", "Allows players to possess each other")
            builder.add("gamerule.thanatos:forcePossession", "Forcefully allow possession")
            builder.add("gamerule.thanatos:forcePossession.description", "Allows players to possess each other at all times")
            builder.add("gamerule.thanatos:forceOpPossession", "Forcefully allow possession for operators")
            builder.add("gamerule.thanatos:forceOpPossession.description", "Allows operators to possess players at all times")
            builder.add("gamerule.thanatos:defaultEnabledStatus", "Enabled by default")
            builder.add("gamerule.thanatos:defaultEnabledStatus.description", "Whether the mod should be enabled for new players")
            builder.add("command.thanatos.error.no_player", "Must specify a player!")
            // The caller fills the %s placeholders. The death animation lines take two values, the
            // player and then the animation.
            builder.add("command.thanatos.error.mod_disabled", "Thanatos is not enabled for %s!")
            builder.add("command.thanatos.feedback.set_corporeal", "%s is now corporeal")
            builder.add("command.thanatos.feedback.set_incorporeal", "%s is now incorporeal")
            builder.add("command.thanatos.feedback.get_corporeal", "%s is currently corporeal")
            builder.add("command.thanatos.feedback.get_incorporeal", "%s is currently incorporeal")
            builder.add("command.thanatos.feedback.activated", "Activated Thanatos for %s")
            builder.add("command.thanatos.feedback.deactivated", "Deactivated Thanatos for %s")
            builder.add("command.thanatos.feedback.get_activated", "Thanatos is enabled for %s")
            builder.add("command.thanatos.feedback.get_deactivated", "Thanatos is not enabled for %s")
            builder.add("command.thanatos.feedback.set_death_anim", "Set death animation for %s to %s")
            builder.add("command.thanatos.feedback.get_death_anim", "Death animation for %s is %s")
        }
    }
}
