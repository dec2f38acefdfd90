/*
 * Sends the chosen class name to the server, which assigns a class only once per player, then
 * records stats, messages the player, gives the kit and syncs the result back.
 */
package com.meltador;

import java.util.Locale;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public record SelectClassPacket(String id){
    static void encode(SelectClassPacket p,FriendlyByteBuf b){b.m_130070_(p.id);}
    static SelectClassPacket decode(FriendlyByteBuf b){return new SelectClassPacket(b.m_130277_());}
    /**
     * Requests with no sender, an unknown name, or from a player who already has a class are
     * ignored without reply; the work runs on the main thread through enqueueWork.
     */
    static void handle(SelectClassPacket p,Supplier<NetworkEvent.Context> s){var c=s.get();c.enqueueWork(()->{ServerPlayer sp=c.getSender();PlayerClass pc=PlayerClass.byId(p.id);if(sp!=null&&pc!=null&&!ClassData.has(sp)){ClassData.set(sp,pc);ClassStatsData.get(sp.m_20194_()).add(pc);ClassData.markCounted(sp);sp.m_213846_(Component.m_237110_("message.meltador.class_selected",Component.m_237115_(pc.translationKey),pc.skillId.toUpperCase(Locale.ROOT)));ClassKit.give(sp,pc);ClassEvents.refresh(sp);BoundNetwork.CH.send(PacketDistributor.PLAYER.with(()->sp),new SyncClassPacket(pc.name()));}});c.setPacketHandled(true);}
}
