// Stand-in for the Simple Voice Chat API: a player as voice chat sees it, wrapping the game's entity.
package de.maxhenkel.voicechat.api;

public interface ServerPlayer {
    Object getPlayer();
}
