// Stand-in for Minecraft's Entity: its level, position, tick count and Forge's persistent data.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private final CompoundTag persistentData = new CompoundTag();
    private final Level level;
    public int f_19797_;
    public double x, y, z;

    protected Entity(Level level) { this.level = level; }

    /**
     * Kept in memory only, whereas Forge saves this with the entity's NBT.
     */
    public CompoundTag getPersistentData() { return persistentData; }
    public Level m_9236_() { return level; }
    public MinecraftServer m_20194_() { return level.m_7654_(); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
}
