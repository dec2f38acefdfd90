/*
 * XP arithmetic of the class enchanting cost, shared by ClassEvents.enchantCost, which charges or
 * refunds it, and EnchantCostOverlay, which shows it: the game's point totals, held in
 * ClassEvents, and the class cost modifier.
 */
package com.meltador;

import net.minecraft.world.entity.player.Player;

public final class EnchantCostInfo {
    public static int startOfLevel(int level) { return ClassEvents.pointsAtStartOfLevel(level); }
    public static int totalPoints(Player p) { return ClassEvents.totalPoints(p.f_36078_, p.f_36080_); }
    /**
     * 0 without a class; otherwise the enchant discount scaled by the class's own skill progress
     * and affinity, negative (a refund) for MAGE and positive (a surcharge) for TANK and
     * ATTACKER. The client's class comes from ClientClassState, as persistent data is not synced.
     */
    public static double modifier(Player p) { PlayerClass c = p.m_9236_().f_46443_ ? ClientClassState.get() : ClassData.get(p); if (c == null) return 0; double v = MeltaDor.MAGIC_ENCHANT_DISCOUNT.get() * ClassProgress.progress(ClassProgress.level(p, c)) * (1 + MeltaDor.CLASS_BONUS_MULTIPLIER.get()); return c == PlayerClass.MAGE ? -v : v; }
    public static int extraPoints(int points, double modifier) { return (int) Math.round(points * Math.abs(modifier)); }
    private EnchantCostInfo() {}
}
