// Stand-in for Minecraft 1.20.1 (the host): builds a shaped crafting recipe as JSON, its pattern,
// keys, result and unlock criteria.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.function.Consumer;

public class class_2447 {
    private final class_1935 output;
    private final JsonObject json = new JsonObject();
    private final JsonArray pattern = new JsonArray();
    private final JsonObject key = new JsonObject();
    private final JsonObject criteria = new JsonObject();

    private class_2447(class_7800 category, class_1935 output) {
        this.output = output;
        json.addProperty("type", "minecraft:crafting_shaped");
        json.addProperty("category", category.name());
    }

    public static class_2447 method_10437(class_7800 category, class_1935 output) { return new class_2447(category, output); }

    // The id of a block, or else of an item.
    public static class_2960 id(class_1935 item) {
        return item instanceof class_2248 block ? class_7923.field_41175.method_10221(block) : class_7923.field_41178.method_10221((class_1792) item);
    }

    /**
     * Row widths are not checked here, while the game's builder throws when rows differ in width.
     */
    public class_2447 method_10439(String row) {
        pattern.add(row);
        return this;
    }

    /**
     * A space or repeated symbol is accepted here, while the game's builder throws.
     */
    public class_2447 method_10434(Character symbol, class_1935 item) {
        JsonObject ingredient = new JsonObject();
        ingredient.addProperty("item", id(item).toString());
        key.add(symbol.toString(), ingredient);
        return this;
    }

    public class_2447 method_10429(String name, JsonObject conditions) {
        criteria.add(name, conditions);
        return this;
    }

    /**
     * Nothing is checked here, while the game throws on empty criteria or on pattern symbols
     * missing from the key.
     */
    public void method_10431(Consumer<class_2444> exporter) {
        JsonObject result = new JsonObject();
        result.addProperty("item", id(output).toString());
        json.add("pattern", pattern);
        json.add("key", key);
        json.add("result", result);
        json.add("criteria", criteria);
        exporter.accept(new class_2444(id(output), json));
    }
}
