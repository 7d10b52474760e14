// Stands in for the game's EntityType.
package net.minecraft.world.entity;

public final class EntityType<T> {
    public static final EntityType<Display.ItemDisplay> f_268643_ = new EntityType<>();
}
