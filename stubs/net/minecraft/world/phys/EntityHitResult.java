// Stands in for the game's EntityHitResult.
package net.minecraft.world.phys;

public class EntityHitResult extends HitResult {
    public EntityHitResult(Vec3 location) { super(Type.ENTITY, location); }
}
