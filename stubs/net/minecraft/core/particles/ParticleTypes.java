// Stands in for the game's ParticleTypes; a particle is its name here.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final String f_123765_ = "f_123765_", f_123810_ = "f_123810_", f_123747_ = "f_123747_", f_123789_ = "f_123789_";
}
