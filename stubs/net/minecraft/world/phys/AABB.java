// Stands in for the game's AABB.
package net.minecraft.world.phys;

public class AABB {
    public final double f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        f_82288_ = Math.min(x1, x2); f_82289_ = Math.min(y1, y2); f_82290_ = Math.min(z1, z2);
        f_82291_ = Math.max(x1, x2); f_82292_ = Math.max(y1, y2); f_82293_ = Math.max(z1, z2);
    }

    public AABB(Vec3 a, Vec3 b) { this(a.f_82479_, a.f_82480_, a.f_82481_, b.f_82479_, b.f_82480_, b.f_82481_); }
    public AABB m_82400_(double d) { return new AABB(f_82288_ - d, f_82289_ - d, f_82290_ - d, f_82291_ + d, f_82292_ + d, f_82293_ + d); }
    public Vec3 m_82399_() { return new Vec3((f_82288_ + f_82291_) / 2, (f_82289_ + f_82292_) / 2, (f_82290_ + f_82293_) / 2); }

    /**
     * Touching boxes count as overlapping here; the game's check is strict, so they do not.
     */
    public boolean intersects(AABB other) {
        return f_82288_ <= other.f_82291_ && f_82291_ >= other.f_82288_ && f_82289_ <= other.f_82292_
                && f_82292_ >= other.f_82289_ && f_82290_ <= other.f_82293_ && f_82293_ >= other.f_82290_;
    }

    /**
     * This stub gives null on a miss, where the game returns an empty Optional.
     */
    public Vec3 clip(Vec3 from, Vec3 to) {
        double[] min = {f_82288_, f_82289_, f_82290_}, max = {f_82291_, f_82292_, f_82293_};
        double enter = 0, leave = 1;
        for (int axis = 0; axis < 3; axis++) {
            double start = from.get(axis), d = to.get(axis) - start;
            if (d == 0) {
                if (start < min[axis] || start > max[axis]) return null;
            } else {
                double a = (min[axis] - start) / d, b = (max[axis] - start) / d;
                enter = Math.max(enter, Math.min(a, b));
                leave = Math.min(leave, Math.max(a, b));
            }
        }
        return enter <= leave ? from.m_82549_(to.m_82546_(from).m_82490_(enter)) : null;
    }
}
