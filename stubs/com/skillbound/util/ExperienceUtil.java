// Stand-in for Skillbound's ExperienceUtil: takes XP points from a player.
package com.skillbound.util;

import net.minecraft.world.entity.player.Player;

public final class ExperienceUtil {
    private ExperienceUtil() {}

    public static void spend(Player player, int points) { player.m_6756_(-points); }
}
