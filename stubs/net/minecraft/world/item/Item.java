// Stands in for the game's Item.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    public final Properties properties;

    public Item(Properties properties) { this.properties = properties; }
    /**
     * Always false in this stub; the game's glint check is true for enchanted stacks.
     */
    public boolean m_5812_(ItemStack stack) { return false; }
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) { }
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) { }
    public boolean shouldCauseReequipAnimation(ItemStack from, ItemStack to, boolean changed) { return true; }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>("PASS", player.m_21120_(hand));
    }

    @Override
    public String toString() { String key = ForgeRegistries.key(this); return key.substring(key.indexOf(':') + 1); }

    public static class Properties {
        public int durability;
        public boolean fireResistant;

        public Properties m_41486_() { fireResistant = true; return this; }
        /**
         * This stub only stores durability; the game also caps the stack size at one.
         */
        public Properties m_41503_(int durability) { this.durability = durability; return this; }
    }
}
