// Stands in for the game's ItemCooldowns.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.world.level.Level;

public class ItemCooldowns {
    private final Level level;
    private final Map<Item, Long> ends = new HashMap<>();

    public ItemCooldowns(Level level) { this.level = level; }
    /**
     * This stub counts in level time; the game keeps its own tick count.
     */
    public void m_41524_(Item item, int ticks) { ends.put(item, level.m_46467_() + ticks); }
    public long remaining(Item item) { return Math.max(0L, ends.getOrDefault(item, 0L) - level.m_46467_()); }
}
