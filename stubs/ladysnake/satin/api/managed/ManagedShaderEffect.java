// Stand-in for Satin (a renderer, so plain): a post effect that loads its JSON from the classpath
// when it first renders (a missing one fails) and then draws nothing; it counts its frames.
package ladysnake.satin.api.managed;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.minecraft.class_2960;

public final class ManagedShaderEffect {
    private final class_2960 location;
    public JsonObject definition;
    public int renderedFrames;

    ManagedShaderEffect(class_2960 location) { this.location = location; }

    public void render(float tickDelta) {
        if (definition == null) {
            String path = "assets/" + location.method_12836() + "/" + location.method_12832();
            InputStream stream = Thread.currentThread().getContextClassLoader().getResourceAsStream(path);
            if (stream == null) throw new IllegalStateException("Could not find post effect " + path);
            definition = JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        renderedFrames++;
    }
}
