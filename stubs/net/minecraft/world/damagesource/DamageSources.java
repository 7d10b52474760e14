// Stands in for the game's DamageSources.
package net.minecraft.world.damagesource;

public class DamageSources {
    public DamageSource m_269264_() { return new DamageSource(); }
}
