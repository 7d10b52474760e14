// Stands in for the game's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final ItemCooldowns cooldowns = new ItemCooldowns(level);

    public Player(Level level) { super(level, 0.6F, 1.8F); }
    public ItemCooldowns m_36335_() { return cooldowns; }

    public InteractionResultHolder<ItemStack> useItem(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (cooldowns.remaining(stack.m_41720_()) > 0) return new InteractionResultHolder<>("PASS", stack);
        return stack.m_41720_().m_7203_(level, this, hand);
    }

    /**
     * This stub ticks only the held stack, as selected slot 0; the game ticks every slot.
     */
    @Override public void tick() { super.tick(); if (mainHand != null) mainHand.m_41720_().m_6883_(mainHand, level, this, 0, true); }
}
