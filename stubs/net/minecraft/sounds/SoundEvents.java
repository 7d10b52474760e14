// Stands in for the game's SoundEvents; a sound is its name here.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final String f_11913_ = "f_11913_", f_11852_ = "f_11852_";
}
