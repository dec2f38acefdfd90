// Stand-in for ArcaneBound's PlayerMagicData: each player's maximum mana (100 until set); there is no client to sync.
package com.darkleo.arcanebound.util;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public final class PlayerMagicData {
    private static final Map<Player, Integer> MAX_MANA = new WeakHashMap<>();

    private PlayerMagicData() {}

    public static int getMaxMana(Player player) { return MAX_MANA.getOrDefault(player, 100); }
    public static void setMaxMana(Player player, int maxMana) { MAX_MANA.put(player, maxMana); }
    public static void sync(ServerPlayer player) {}
}
