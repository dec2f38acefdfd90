/*
 * Opens the class selection screen on the client with the three class counts received from the
 * server.
 */
package com.meltador;

import net.minecraft.client.Minecraft;

public final class ClientClassPacketHandlers {
    private ClientClassPacketHandlers() {}
    public static void openSelection(int attackers,int tanks,int mages){Minecraft.m_91087_().m_91152_(new ClassSelectionScreen(attackers,tanks,mages));}
}
