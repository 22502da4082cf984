// Stand-in for Fabric API: sends packets back, type only.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
