/*
 * Answers class questions for other code: the player's class id, the aligned-skill multiplier and
 * the XP cost of the next skill level. The three cost entry points differ only in where the class
 * comes from: server data, the client's cached state, or the caller. All three funnel into adjust.
 */
package com.meltador;

import java.util.Locale;

import net.minecraft.world.entity.player.Player;

public final class MeltaDorApi {
    public static String getClassId(Player p) {
        PlayerClass c = ClassData.get(p);
        // Returns an empty string, not null, when no class is set, and otherwise the lowercased
        // enum name.
        return c == null ? "" : c.name().toLowerCase();
    }

    public static double alignedBonusMultiplier(Player p, String id) {
        PlayerClass c = ClassData.get(p);
        return c != null && c.skillId.equalsIgnoreCase(id) ? 1.0 + MeltaDor.CLASS_BONUS_MULTIPLIER.get() : 1.0;
    }

    public static int adjustSkillCost(Player p, String id, int base, int currentLevel) {
        return adjust(p, id, base, currentLevel, ClassData.get(p));
    }

    public static int adjustSkillCostClientAuto(Player p, String id, int base, int currentLevel) {
        return adjust(p, id, base, currentLevel, ClientClassState.get());
    }

    public static int adjustSkillCostClient(Player p, String id, int base, int currentLevel, PlayerClass c) {
        return adjust(p, id, base, currentLevel, c);
    }

    private static int adjust(Player p, String id, int base, int currentLevel, PlayerClass c) {
        if (p == null || id == null) {
            return base;
        }

        id = id.toLowerCase(Locale.ROOT);

        // Only these three skills are repriced. Any other id returns base unchanged, as does a
        // null player or id.
        if (!id.equals("attack") && !id.equals("defense") && !id.equals("magic")) {
            return base;
        }

        int next = currentLevel + 1;
        double m;

        if (next <= 10) {
            m = MeltaDor.COST_1_10.get();
        } else if (next <= 20) {
            m = MeltaDor.COST_11_20.get();
        } else if (next <= 25) {
            m = MeltaDor.COST_21_25.get();
        } else if (next <= 30) {
            m = MeltaDor.COST_26_30.get();
        } else {
            m = MeltaDor.COST_31_PLUS.get();
        }

        // Exact match against the lowercased id, unlike the case-insensitive test in
        // alignedBonusMultiplier.
        boolean aligned = c != null && c.skillId.equals(id);

        if (c != null && !aligned) {
            if (next >= 31) {
                m *= MeltaDor.SECONDARY_31_PLUS.get();
            } else if (next >= 26) {
                m *= MeltaDor.SECONDARY_26_30.get();
            }
        }

        if (aligned) {
            m *= (1.0 - MeltaDor.AFFINITY_XP_DISCOUNT.get());
        }

        // For example, base 100 buying level 5 as the aligned class gives ceil(100 × 1.125) = 113.
        // The result is never below 1, even for base 0.
        return Math.max(1, (int)Math.ceil(base * m));
    }
}
