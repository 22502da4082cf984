// Stand-in for the Cardinal Components API: a component key; each provider gets its own component, made once by the factory, and
// sync copies a server player's component into each connected client's copy of that player.
package dev.onyxstudios.cca.api.v3.component;

import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;

public final class ComponentKey<C extends Component> {
    public final class_2960 id;
    private final Map<Object, C> components = new WeakHashMap<>();

    ComponentKey(class_2960 id) { this.id = id; }

    public C get(Object provider) {
        C component = components.get(provider);
        if (component == null) {
            component = EntityComponentFactoryRegistry.create(this, provider);
            components.put(provider, component);
        }
        return component;
    }

    public void sync(Object provider) {
        // Only server players sync here; Cardinal Components syncs any entity to every player
        // tracking it.
        if (!(provider instanceof class_3222 player)) return;
        class_2487 tag = new class_2487();
        get(player).writeToNbt(tag);
        for (class_3222 viewer : player.method_5682().players) {
            if (viewer.field_13987.client == null) continue;
            class_310 client = viewer.field_13987.client.client;
            class_1657 copy = client.field_1687 == null ? null : client.field_1687.method_18470(player.method_5667());
            if (copy != null) client.run(() -> get(copy).readFromNbt(tag));
        }
    }
}
