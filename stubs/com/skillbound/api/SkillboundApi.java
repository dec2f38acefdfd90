// Stand-in for Skillbound's API: each player's skill levels (1 until the host sets one), kept by account so
// that the client sees them as the server does, the top level, and a linear XP cost per level.
package com.skillbound.api;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

public final class SkillboundApi {
    private static final Map<GameProfile, Map<String, Integer>> LEVELS = new WeakHashMap<>();

    private SkillboundApi() {}

    public static int getLevel(Player player, String skill) { return LEVELS.getOrDefault(player.m_36316_(), Map.of()).getOrDefault(skill, 1); }
    public static void setLevel(Player player, String skill, int level) { LEVELS.computeIfAbsent(player.m_36316_(), p -> new HashMap<>()).put(skill, level); }
    public static int maxLevel() { return 35; }
    public static int xpCostForCurrentLevel(int level) { return 10 + 5 * level; }
}
