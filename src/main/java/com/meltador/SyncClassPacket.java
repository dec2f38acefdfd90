/*
 * Carries a class id that the receiver stores in ClientClassState; encode writes a null id as an
 * empty string.
 */
package com.meltador;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public record SyncClassPacket(String id) {
    static void encode(SyncClassPacket m, FriendlyByteBuf b) { b.m_130070_(m.id == null ? "" : m.id); }
    static SyncClassPacket decode(FriendlyByteBuf b) { return new SyncClassPacket(b.m_130277_()); }
    static void handle(SyncClassPacket m, Supplier<NetworkEvent.Context> s) {
        NetworkEvent.Context c = s.get();
        // The state is set inside enqueued work, not directly in the handler.
        c.enqueueWork(() -> ClientClassState.set(m.id));
        c.setPacketHandled(true);
    }
}
