// Stands in for the game's NbtOps.
package net.minecraft.nbt;

public class NbtOps {
    public static final NbtOps f_128958_ = new NbtOps();
}
