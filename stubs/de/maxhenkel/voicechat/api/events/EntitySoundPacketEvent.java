// Stand-in for the Simple Voice Chat API: a voice packet from a sender to one receiver; a listener may cancel it.
package de.maxhenkel.voicechat.api.events;

import de.maxhenkel.voicechat.api.VoicechatConnection;

public class EntitySoundPacketEvent {
    private final VoicechatConnection sender;
    private final VoicechatConnection receiver;
    private boolean cancelled;

    public EntitySoundPacketEvent(VoicechatConnection sender, VoicechatConnection receiver) {
        this.sender = sender;
        this.receiver = receiver;
    }

    public VoicechatConnection getSenderConnection() { return sender; }

    public VoicechatConnection getReceiverConnection() { return receiver; }

    public void cancel() { cancelled = true; }

    public boolean isCancelled() { return cancelled; }
}
