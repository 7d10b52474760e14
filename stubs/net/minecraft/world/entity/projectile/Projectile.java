// Stands in for the game's Projectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Projectile extends Entity {
    protected Entity owner;

    public Projectile(Level level) { super(level, 0.25F, 0.25F); }
    public Entity m_19749_() { return owner; }

    public void m_37251_(Entity shooter, float pitch, float yaw, float roll, float speed, float inaccuracy) {
        double p = Math.toRadians(pitch), y = Math.toRadians(yaw);
        // This stub skips the game's random spread from inaccuracy and the shooter's motion that
        // the game adds.
        m_20256_(new Vec3(-Math.sin(y) * Math.cos(p), -Math.sin(p + Math.toRadians(roll)), Math.cos(y) * Math.cos(p)).m_82541_().m_82490_(speed));
        owner = shooter;
    }
}
