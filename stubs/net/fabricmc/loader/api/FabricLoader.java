// Stand-in for Fabric Loader: reads every fabric.mod.json on the classpath and calls the
// entrypoints of each key; a "kotlin" entrypoint is the object's INSTANCE. isModLoaded answers for
// those mods and for the ones the run declares present, as jars dropped into mods/ would be.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class FabricLoader {
    public record Entrypoint(String modId, Object instance) {}

    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Set<String> mods = new HashSet<>();
    private final List<JsonObject> metadata = new ArrayList<>();

    public static FabricLoader getInstance() { return INSTANCE; }

    public boolean isModLoaded(String id) { return mods.contains(id); }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        return getEntrypointContainers(key).stream().map(entrypoint -> type.cast(entrypoint.instance())).toList();
    }

    public List<Entrypoint> getEntrypointContainers(String key) {
        List<Entrypoint> entrypoints = new ArrayList<>();
        for (JsonObject mod : metadata) {
            JsonObject keys = mod.getAsJsonObject("entrypoints");
            if (keys == null || !keys.has(key)) continue;
            for (JsonElement entry : keys.getAsJsonArray(key))
                entrypoints.add(new Entrypoint(mod.get("id").getAsString(), instantiate(entry)));
        }
        return entrypoints;
    }

    // Host: loads the mods on the classpath with the given others present, then runs the main
    // and the client entrypoints.
    public void launch(String... presentMods) throws IOException {
        Collections.addAll(mods, presentMods);
        for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("fabric.mod.json"))) {
            try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                metadata.add(mod);
                mods.add(mod.get("id").getAsString());
            }
        }
        getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    private static Object instantiate(JsonElement entry) {
        // An object entry without "adapter" throws here; Fabric Loader falls back to the default
        // adapter.
        boolean kotlin = entry.isJsonObject() && "kotlin".equals(entry.getAsJsonObject().get("adapter").getAsString());
        String value = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
        try {
            Class<?> type = Class.forName(value, true, Thread.currentThread().getContextClassLoader());
            // Only a bare class name loads here; Fabric Loader also accepts Class::member
            // references.
            return kotlin ? type.getField("INSTANCE").get(null) : type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + value, e);
        }
    }
}
