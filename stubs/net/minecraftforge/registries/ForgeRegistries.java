// Stands in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {
    /**
     * A plain map in this stub, unlike Forge's registry interface.
     */
    public static final Map<String, Item> ITEMS = new LinkedHashMap<>();

    public static String key(Item item) {
        return ITEMS.entrySet().stream().filter(entry -> entry.getValue() == item).map(Map.Entry::getKey).findFirst().orElse("minecraft:air");
    }
}
