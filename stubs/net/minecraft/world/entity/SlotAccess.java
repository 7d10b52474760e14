// Stands in for the game's SlotAccess.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public interface SlotAccess {
    ItemStack m_142196_();
    void m_142104_(ItemStack stack);
}
