// Stand-in for Simple Voice Chat's server: the plugins of the voicechat entrypoint register their
// events when it starts; a voice packet that a listener cancels is dropped.
package de.maxhenkel.voicechat;

import de.maxhenkel.voicechat.api.VoicechatPlugin;
import de.maxhenkel.voicechat.api.events.EntitySoundPacketEvent;
import de.maxhenkel.voicechat.api.events.EventRegistration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import net.fabricmc.loader.api.FabricLoader;

public final class VoicechatServer {
    private final Map<Class<?>, List<Consumer<Object>>> listeners = new HashMap<>();

    @SuppressWarnings("unchecked")
    public VoicechatServer() {
        EventRegistration registration = new EventRegistration() {
            @Override
            public <T> void registerEvent(Class<T> eventClass, Consumer<T> listener) {
                listeners.computeIfAbsent(eventClass, type -> new ArrayList<>()).add((Consumer<Object>) listener);
            }
        };
        for (VoicechatPlugin plugin : FabricLoader.getInstance().getEntrypoints("voicechat", VoicechatPlugin.class)) plugin.registerEvents(registration);
    }

    // A voice packet from the sender's entity to the receiver's; true when it is delivered.
    public boolean sendEntitySound(Object sender, Object receiver) {
        EntitySoundPacketEvent event = new EntitySoundPacketEvent(() -> () -> sender, () -> () -> receiver);
        listeners.getOrDefault(EntitySoundPacketEvent.class, List.of()).forEach(listener -> listener.accept(event));
        return !event.isCancelled();
    }
}
