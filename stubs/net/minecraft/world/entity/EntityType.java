// Stands in for the game's EntityType.
package net.minecraft.world.entity;

public final class EntityType {
    public static final EntityType f_268643_ = new EntityType();
}
