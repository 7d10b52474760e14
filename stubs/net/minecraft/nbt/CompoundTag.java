// Stands in for the game's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public Object get(String key) { return values.get(key); }
    /**
     * Takes any object; the game's CompoundTag holds only Tag values.
     */
    public void put(String key, Object value) { values.put(key, value); }
    public void m_128365_(String key, Tag tag) { put(key, tag); }
    public void m_128359_(String key, String value) { put(key, value); }
    public void m_128379_(String key, boolean value) { put(key, value); }
    public boolean m_128471_(String key) { return Boolean.TRUE.equals(get(key)); }
}
