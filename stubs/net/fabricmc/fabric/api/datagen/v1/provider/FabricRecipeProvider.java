// Stand-in for Fabric API's data generation: writes each exported recipe.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1935;
import net.minecraft.class_2405;
import net.minecraft.class_2444;
import net.minecraft.class_2447;

public abstract class FabricRecipeProvider implements class_2405 {
    private final FabricDataOutput output;

    protected FabricRecipeProvider(FabricDataOutput output) { this.output = output; }

    public abstract void method_10419(Consumer<class_2444> exporter);

    protected static String method_32807(class_1935 item) { return "has_" + class_2447.id(item).method_12832(); }

    protected static JsonObject method_10426(class_1935 item) {
        return JsonParser.parseString("{\"trigger\": \"minecraft:inventory_changed\", \"conditions\": {\"items\": [{\"items\": [\"" + class_2447.id(item) + "\"]}]}}").getAsJsonObject();
    }

    @Override
    public void run() {
        // Only the recipe file is written here, and a repeated id overwrites it, while the game's
        // recipe provider also writes each recipe's unlock advancement and throws on a repeated
        // id.
        method_10419(recipe -> {
            try {
                output.write("data/" + recipe.id().method_12836() + "/recipes/" + recipe.id().method_12832() + ".json", recipe.json());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
