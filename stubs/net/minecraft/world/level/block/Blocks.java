// Stands in for the game's Blocks; f_50752_ is bedrock.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block AIR = new Block(0);
    public static final Block STONE = new Block(1.5F);
    public static final Block f_50752_ = new Block(-1.0F);
}
