/*
 * Keeps a player's chosen class and a "counted in stats" flag in the player's persistent data
 * under two fixed keys. Every method ignores a null player.
 */
package com.meltador;

import net.minecraft.world.entity.player.Player;

public final class ClassData {
    private static final String KEY = "meltador:selected_class";
    private static final String COUNTED = "meltador:stats_counted";
    public static PlayerClass get(Player p) { return p == null ? null : PlayerClass.byId(p.getPersistentData().m_128461_(KEY)); }
    public static boolean has(Player p) { return get(p) != null; }
    /**
     * Stores the class by name() for byId to read back; a null class is ignored, and clear is the
     * way to remove one.
     */
    public static void set(Player p, PlayerClass c) { if (p != null && c != null) p.getPersistentData().m_128359_(KEY, c.name()); }
    /**
     * Removing both keys means a later pick has to be counted again.
     */
    public static void clear(Player p) { if (p != null) { p.getPersistentData().m_128473_(KEY); p.getPersistentData().m_128473_(COUNTED); } }
    public static boolean counted(Player p) { return p != null && p.getPersistentData().m_128471_(COUNTED); }
    public static void markCounted(Player p) { if (p != null) p.getPersistentData().m_128379_(COUNTED, true); }
    public static void setCounted(Player p, boolean counted) { if (p != null) p.getPersistentData().m_128379_(COUNTED, counted); }
}
