// Stands in for the game's MobEffects; an effect is its name here.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final String f_216964_ = "darkness";
}
