// Stand-in for Minecraft's DimensionDataStorage: one instance of each saved data by name, read with its load
// from the save's stored tags when there is one; save writes each dirty one's m_7176_ tag back to the save.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Map<String, CompoundTag> save;

    public DimensionDataStorage(Map<String, CompoundTag> save) { this.save = save; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, n -> save.containsKey(n) ? load.apply(save.get(n)) : create.get());
    }

    public void save() {
        cache.forEach((name, data) -> {
            if (data.isDirty()) save.put(name, data.m_7176_(new CompoundTag()));
            data.setDirty(false);
        });
    }
}
