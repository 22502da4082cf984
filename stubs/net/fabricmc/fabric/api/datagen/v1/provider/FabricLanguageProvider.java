// Stand-in for Fabric API's data generation: writes one language file of the mod.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;
import java.io.IOException;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1291;
import net.minecraft.class_1887;
import net.minecraft.class_2248;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public abstract class FabricLanguageProvider implements class_2405 {
    private final FabricDataOutput output;
    private final String languageCode;

    protected FabricLanguageProvider(FabricDataOutput output, String languageCode) {
        this.output = output;
        this.languageCode = languageCode;
    }

    public abstract void generateTranslations(TranslationBuilder builder);

    @Override
    public void run() throws IOException {
        JsonObject json = new JsonObject();
        // A key added twice keeps its last value here, while Fabric's translation builder throws
        // on a duplicate key.
        generateTranslations(json::addProperty);
        output.write("assets/" + output.modId + "/lang/" + languageCode + ".json", json);
    }

    public interface TranslationBuilder {
        void add(String key, String value);

        default void add(class_2248 block, String value) { add(key("block", class_7923.field_41175.method_10221(block)), value); }

        default void add(class_1291 effect, String value) { add(key("effect", class_7923.field_41174.method_10221(effect)), value); }

        default void add(class_1887 enchantment, String value) { add(key("enchantment", class_7923.field_41176.method_10221(enchantment)), value); }

        private static String key(String type, class_2960 id) { return type + "." + id.method_12836() + "." + id.method_12832().replace('/', '.'); }
    }
}
