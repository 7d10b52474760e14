// Stands in for the game's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final float destroySpeed;
    public final BlockState state = new BlockState(this);

    public Block(float destroySpeed) { this.destroySpeed = destroySpeed; }
}
