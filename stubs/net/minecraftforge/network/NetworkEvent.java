// Stand-in for Forge's NetworkEvent: a message's context on the receiving side, whose work runs there at once.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) { this.sender = sender; }
        public void enqueueWork(Runnable work) { work.run(); }
        /** The player who sent the message to the server; null on the client. */
        public ServerPlayer getSender() { return sender; }
        public void setPacketHandled(boolean handled) {}
    }
}
