// Stands in for the game's BlockPos.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public record BlockPos(int x, int y, int z) {
    public static BlockPos m_274446_(Vec3 position) { return m_274561_(position.f_82479_, position.f_82480_, position.f_82481_); }
    public static BlockPos m_274561_(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public double m_203198_(double x, double y, double z) { return new Vec3(this.x + 0.5 - x, this.y + 0.5 - y, this.z + 0.5 - z).m_82556_(); }
}
