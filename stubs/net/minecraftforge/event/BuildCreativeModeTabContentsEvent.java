// Stands in for Forge's BuildCreativeModeTabContentsEvent.
package net.minecraftforge.event;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final String tab;
    public final List<Item> contents = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(String tab) { this.tab = tab; }
    /**
     * This stub gives a plain string, not the game's resource key.
     */
    public String getTabKey() { return tab; }
    public void accept(Supplier<? extends Item> item) { contents.add(item.get()); }
}
