// Stands in for the game's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.registries.ForgeRegistries;

public record ItemStack(Item m_41720_) {
    public static ItemStack of(CompoundTag tag) { return new ItemStack(ForgeRegistries.ITEMS.get((String) tag.get("id"))); }
    /**
     * This stub writes only the id; the game also writes the count.
     */
    public CompoundTag m_41739_(CompoundTag tag) { tag.m_128359_("id", ForgeRegistries.key(m_41720_)); return tag; }
}
