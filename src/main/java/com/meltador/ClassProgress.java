/*
 * Maps a class skill level to a 0–1 progress value and a mastery title, both scaled by a max level
 * of at least 2.
 */
package com.meltador;

import net.minecraft.world.entity.player.Player;

public final class ClassProgress {
    public static int level(Player p, PlayerClass c) { return c == null ? 1 : SkillboundBridge.level(p, c.skillId); }
    /**
     * With max 10, level 5 gives 4/9 ≈ 0.44; results are clamped to 0..1.
     */
    public static double progress(int level) { int max = Math.max(2, SkillboundBridge.maxLevel()); return Math.max(0, Math.min(1, (level - 1.0) / (max - 1.0))); }
    /**
     * Uses level/max: 5 of 10 gives 0.5, so Adepto.
     */
    public static String mastery(int level) { double r = level / (double) Math.max(2, SkillboundBridge.maxLevel()); return r < .3 ? "Aprendiz" : r < .55 ? "Adepto" : r < .75 ? "Especialista" : r < .9 ? "Maestro" : "Gran Maestro"; }
}
