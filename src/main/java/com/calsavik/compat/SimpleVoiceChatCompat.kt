/*
 * Cancels voice packets between players when Thanatos.Util.canSeeThatGhost(receiver, sender) is
 * false, after init sets the voicechatLoaded flag.
 */
package com.calsavik.compat

import com.calsavik.Thanatos
import de.maxhenkel.voicechat.api.VoicechatPlugin
import de.maxhenkel.voicechat.api.events.EntitySoundPacketEvent
import de.maxhenkel.voicechat.api.events.EventRegistration
import net.minecraft.class_1657

object SimpleVoiceChatCompat : VoicechatPlugin {
    fun init() {
        Thanatos.LOGGER.info("Simple Voice Chat was found to be present, adding compatibility...")
        Thanatos.voicechatLoaded = true
    }

    override fun getPluginId() = "thanatos"

    override fun registerEvents(registration: EventRegistration) {
        registration.registerEvent(EntitySoundPacketEvent::class.java, this::onEntitySoundPacket)
    }

    fun onEntitySoundPacket(event: EntitySoundPacketEvent) {
        val sender = event.getSenderConnection()?.player?.player as? class_1657
        val receiver = event.getReceiverConnection()?.player?.player as? class_1657

        // Packets whose sender or receiver connection, player or class_1657 cast is missing pass
        // through untouched.
        if (sender == null || receiver == null) {
            return
        }

        // Argument order is receiver first, then sender; only that direction is checked for each
        // packet.
        if (!Thanatos.Util.canSeeThatGhost(receiver, sender)) {
            event.cancel()
        }
    }
}
