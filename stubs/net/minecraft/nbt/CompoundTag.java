// Stand-in for Minecraft's CompoundTag: map-backed; a missing key reads as "", 0 or false.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/**
 * get gives null for keys set as string, int or boolean; Minecraft's returns their tag.
 */
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128359_(String key, String value) { values.put(key, value); }
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    public void m_128379_(String key, boolean value) { values.put(key, value); }
    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b && b; }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public void m_128365_(String key, Tag value) { values.put(key, value); }
    public Tag get(String key) { return values.get(key) instanceof Tag t ? t : null; }
    public void m_128473_(String key) { values.remove(key); }
}
