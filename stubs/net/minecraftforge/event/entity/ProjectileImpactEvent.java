// Stands in for Forge's ProjectileImpactEvent.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.eventbus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/**
 * This stub does not extend EntityEvent, so it has no getEntity.
 */
public class ProjectileImpactEvent extends Event implements ICancellableEvent {
    private final Projectile projectile;
    private final HitResult hit;

    public ProjectileImpactEvent(Projectile projectile, HitResult hit) { this.projectile = projectile; this.hit = hit; }
    public Projectile getProjectile() { return projectile; }
    public HitResult getRayTraceResult() { return hit; }
}
