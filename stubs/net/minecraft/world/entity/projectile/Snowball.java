// Stands in for the game's Snowball.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

public class Snowball extends Projectile {
    public ItemStack item;

    public Snowball(Level level, LivingEntity shooter) {
        super(level);
        owner = shooter;
        m_6034_(shooter.m_20185_(), shooter.getEyeY(), shooter.m_20189_());
    }

    public void m_37446_(ItemStack item) { this.item = item; }

    @Override
    public void tick() {
        Vec3 from = m_20182_();
        HitResult hit = level.m_45547_(new ClipContext(from, from.m_82549_(m_20184_()), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        Vec3 to = hit.m_82450_();
        // This stub takes the first entity in list order, where the game takes the nearest.
        for (Entity entity : level.m_6249_(this, new AABB(from, to).m_82400_(1), other -> other != owner)) {
            Vec3 point = entity.m_20191_().clip(from, to);
            if (point != null) {
                hit = new EntityHitResult(point);
                break;
            }
        }
        // A hit only removes the snowball here; the game's snowball also hurts the entity it hits.
        if (hit.m_6662_() != HitResult.Type.MISS && !MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(this, hit))) m_146870_();
        super.tick();
        m_20256_(m_20184_().m_82490_(0.99D).m_82520_(0, -0.03D, 0));
    }
}
