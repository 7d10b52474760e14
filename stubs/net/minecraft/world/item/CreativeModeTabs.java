// Stands in for the game's CreativeModeTabs; a tab is its key, f_256797_ combat.
package net.minecraft.world.item;

import java.util.List;

public final class CreativeModeTabs {
    public static final String f_256797_ = "combat";
    public static final List<String> TABS = List.of("building_blocks", "tools_and_utilities", f_256797_, "food_and_drinks", "ingredients");
}
