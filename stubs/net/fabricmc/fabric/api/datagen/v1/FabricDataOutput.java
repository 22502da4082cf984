// Stand-in for Fabric API's data generation: the output folder of one mod's generated files.
package net.fabricmc.fabric.api.datagen.v1;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class FabricDataOutput {
    public final Path folder;
    public final String modId;

    public FabricDataOutput(Path folder, String modId) {
        this.folder = folder;
        this.modId = modId;
    }

    public void write(String path, JsonElement json) throws IOException {
        Path file = folder.resolve(path);
        Files.createDirectories(file.getParent());
        // This writes straight to the file on every run, while the game's data providers write
        // through a cache that skips files whose content has not changed.
        Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(json));
    }
}
