/*
 * Reaches the Skillbound mod by reflection, looking up its classes by name on each call and
 * invoking static methods. It falls back to fixed values whenever a class, method or result is
 * missing or any Throwable is thrown.
 */
package com.meltador;

import net.minecraft.world.entity.player.Player;

/**
 * Puente estrictamente aditivo: si Skillbound no está instalado, todas las consultas
 * devuelven valores neutros.
 */
public final class SkillboundBridge {
    private static Class<?> api() {
        try { return Class.forName("com.skillbound.api.SkillboundApi"); }
        catch (Throwable ignored) { return null; }
    }

    /**
     * Returns the Integer from getLevel, or 1 when the API class is absent, the result is not an
     * Integer or the call throws.
     */
    public static int level(Player player, String skillId) {
        try {
            Class<?> c = api();
            if (c == null) return 1;
            Object result = c.getMethod("getLevel", Player.class, String.class).invoke(null, player, skillId);
            return result instanceof Integer i ? i : 1;
        } catch (Throwable ignored) { return 1; }
    }

    /**
     * The fallback differs by case: 35 when the API class is absent or the call throws, 40 when it
     * returns a non-Integer.
     */
    public static int maxLevel() {
        try {
            Class<?> c = api();
            if (c == null) return 35;
            Object result = c.getMethod("maxLevel").invoke(null);
            return result instanceof Integer i ? i : 40;
        } catch (Throwable ignored) { return 35; }
    }

    public static int baseCost(int level) {
        try {
            Class<?> c = api();
            Object result = c.getMethod("xpCostForCurrentLevel", int.class).invoke(null, level);
            return result instanceof Integer i ? i : 1;
        } catch (Throwable ignored) { return 1; }
    }

    /**
     * Zero or negative points return before any lookup. The spend call goes to a separate utility
     * class, and failures are ignored.
     */
    public static void spendXp(Player player, int points) {
        if (points <= 0) return;
        try {
            Class<?> c = Class.forName("com.skillbound.util.ExperienceUtil");
            c.getMethod("spend", Player.class, int.class).invoke(null, player, points);
        } catch (Throwable ignored) {}
    }
}
