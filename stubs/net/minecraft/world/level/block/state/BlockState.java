// Stands in for the game's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;

public record BlockState(Block block) {
    public boolean m_60795_() { return block == Blocks.AIR; }
    public boolean m_60713_(Block other) { return block == other; }
    public float m_60800_(Level level, BlockPos pos) { return block.destroySpeed; }
}
