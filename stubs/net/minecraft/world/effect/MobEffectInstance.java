// Stands in for the game's MobEffectInstance.
package net.minecraft.world.effect;

public class MobEffectInstance {
    public final String effect;
    public int duration;

    public MobEffectInstance(String effect, int duration) { this.effect = effect; this.duration = duration; }
}
