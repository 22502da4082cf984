// Stand-in for the Cardinal Components API: the factories of player components, which the cardinal-components entrypoints
// register when the library first needs them; each player's tick ticks its ticking components.
package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentFactory;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.tick.CommonTickingComponent;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;

public final class EntityComponentFactoryRegistry {
    private static final Map<ComponentKey<?>, ComponentFactory<class_1657, ?>> PLAYER_FACTORIES = new LinkedHashMap<>();

    static {
        for (EntityComponentInitializer initializer : FabricLoader.getInstance().getEntrypoints("cardinal-components", EntityComponentInitializer.class))
            initializer.registerEntityComponentFactories(new EntityComponentFactoryRegistry());
    }

    public <C extends Component> void registerForPlayers(ComponentKey<? super C> key, ComponentFactory<class_1657, ? extends C> factory, RespawnCopyStrategy<? super C> respawnStrategy) {
        // The respawn strategy is ignored here; Cardinal Components uses it to copy components
        // into the respawned player.
        PLAYER_FACTORIES.put(key, factory);
    }

    @SuppressWarnings("unchecked")
    public static <C extends Component> C create(ComponentKey<C> key, Object provider) {
        ComponentFactory<class_1657, ?> factory = PLAYER_FACTORIES.get(key);
        if (factory == null || !(provider instanceof class_1657 player)) throw new NoSuchElementException(provider + " has no component " + key.id);
        return (C) factory.createComponent(player);
    }

    // Host: a new player gets its components when it is made, as in the game.
    public static void attach(class_1657 player) {
        for (ComponentKey<?> key : PLAYER_FACTORIES.keySet()) key.get(player);
    }

    // Host: one tick of a player, on either side.
    public static void tick(class_1657 player) {
        for (ComponentKey<?> key : PLAYER_FACTORIES.keySet())
            if (key.get(player) instanceof CommonTickingComponent component) component.tick();
    }
}
