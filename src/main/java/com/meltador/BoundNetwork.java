/*
 * Sets up the mod's single network channel and registers its three message types: one sent from
 * client to server and two sent from server to client.
 */
package com.meltador;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class BoundNetwork {
    private static final String V = "1";

    /**
     * Both sides accept only the exact version string V, so a peer reporting any other value is
     * refused.
     */
    public static final SimpleChannel CH = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("meltador", "main"),
        () -> V,
        V::equals,
        V::equals
    );

    private static int id = 0;

    /**
     * Ids are handed out in call order as 0, 1 and 2 and must match on both sides. The counter is
     * static, so a second call would register the messages again under 3 to 5.
     */
    public static void init() {
        CH.registerMessage(
            id++,
            SelectClassPacket.class,
            SelectClassPacket::encode,
            SelectClassPacket::decode,
            SelectClassPacket::handle,
            Optional.of(NetworkDirection.PLAY_TO_SERVER)
        );

        CH.registerMessage(
            id++,
            OpenClassSelectionPacket.class,
            OpenClassSelectionPacket::encode,
            OpenClassSelectionPacket::decode,
            OpenClassSelectionPacket::handle,
            Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        CH.registerMessage(
            id++,
            SyncClassPacket.class,
            SyncClassPacket::encode,
            SyncClassPacket::decode,
            SyncClassPacket::handle,
            Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );
    }
}
