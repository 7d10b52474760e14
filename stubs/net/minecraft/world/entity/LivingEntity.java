// Stands in for the game's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public final Map<String, MobEffectInstance> effects = new HashMap<>();
    public ItemStack mainHand;
    public float health = 20.0F;

    public LivingEntity(Level level, float width, float height) { super(level, width, height); }
    public void m_21153_(float health) { this.health = health; }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }
    public void m_7292_(MobEffectInstance effect) { effects.put(effect.effect, effect); }
    /**
     * The hand is ignored: this stub returns the main-hand stack even for the off hand, unlike the
     * game.
     */
    public ItemStack m_21120_(InteractionHand hand) { return mainHand; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        health = Math.max(0, health - amount);
        if (health == 0) m_146870_();
        return true;
    }

    @Override public void tick() { super.tick(); effects.values().removeIf(effect -> --effect.duration <= 0); }
}
