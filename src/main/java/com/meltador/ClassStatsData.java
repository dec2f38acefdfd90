/*
 * Keeps persistent counts of players per class (attackers, tanks and mages) in server-wide saved
 * data named meltador_stats. get fetches it or creates it, and load and m_7176_ read and write the
 * same three integer keys.
 */
package com.meltador;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

public final class ClassStatsData extends SavedData {
    private int attackers, tanks, mages;

    public static ClassStatsData get(MinecraftServer server) {
        return server.m_129783_().m_8895_().m_164861_(ClassStatsData::load, ClassStatsData::new, "meltador_stats");
    }
    public static ClassStatsData load(CompoundTag tag) {
        ClassStatsData d = new ClassStatsData();
        d.attackers = tag.m_128451_("attackers");
        d.tanks = tag.m_128451_("tanks");
        d.mages = tag.m_128451_("mages");
        return d;
    }
    /**
     * Every add or remove ends with the same m_77762_ call, whichever class changed.
     */
    public void add(PlayerClass c) { switch (c) { case ATTACKER -> attackers++; case TANK -> tanks++; case MAGE -> mages++; } m_77762_(); }
    /**
     * Counts never go below zero: removing a mage while mages is 0 leaves it at 0.
     */
    public void remove(PlayerClass c) { switch (c) { case ATTACKER -> attackers = Math.max(0, attackers-1); case TANK -> tanks = Math.max(0,tanks-1); case MAGE -> mages = Math.max(0,mages-1); } m_77762_(); }
    public int attackers() { return attackers; }
    public int tanks() { return tanks; }
    public int mages() { return mages; }
    @Override public CompoundTag m_7176_(CompoundTag tag) { tag.m_128405_("attackers", attackers); tag.m_128405_("tanks", tanks); tag.m_128405_("mages", mages); return tag; }
}
