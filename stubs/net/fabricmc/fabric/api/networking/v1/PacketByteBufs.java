// Stand-in for Fabric API: packet buffers, over netty's.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.class_2540;

public final class PacketByteBufs {
    /**
     * Gives a raw netty buffer here; Fabric API gives a PacketByteBuf.
     */
    public static ByteBuf create() { return Unpooled.buffer(); }

    public static class_2540 empty() { return new class_2540(Unpooled.EMPTY_BUFFER); }
}
