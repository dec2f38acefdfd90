/*
 * Carries three class counts from server to client as var-ints and, on arrival, opens the
 * selection screen on the main thread.
 */
package com.meltador;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record OpenClassSelectionPacket(int attackers,int tanks,int mages){
    static void encode(OpenClassSelectionPacket p,FriendlyByteBuf b){b.m_130130_(p.attackers);b.m_130130_(p.tanks);b.m_130130_(p.mages);}
    /**
     * Reads the counts back in the same order encode writes them.
     */
    static OpenClassSelectionPacket decode(FriendlyByteBuf b){return new OpenClassSelectionPacket(b.m_130242_(),b.m_130242_(),b.m_130242_());}
    /**
     * DistExecutor keeps the client-only handler class from being touched outside the client.
     */
    static void handle(OpenClassSelectionPacket p,Supplier<NetworkEvent.Context> s){var c=s.get();c.enqueueWork(()->DistExecutor.unsafeRunWhenOn(Dist.CLIENT,()->()->ClientClassPacketHandlers.openSelection(p.attackers,p.tanks,p.mages)));c.setPacketHandled(true);}
}
