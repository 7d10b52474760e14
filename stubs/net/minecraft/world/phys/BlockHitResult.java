// Stands in for the game's BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.Direction;

/**
 * This stub holds no block position.
 */
public class BlockHitResult extends HitResult {
    private final Direction face;

    public BlockHitResult(Type type, Vec3 location, Direction face) { super(type, location); this.face = face; }
    public Direction m_82434_() { return face; }
}
