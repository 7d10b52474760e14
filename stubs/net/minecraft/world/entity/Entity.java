// Stands in for the game's Entity.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class Entity {
    private static int lastId;
    private final int id = ++lastId;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    protected final Level level;
    private final float width, height;
    private Vec3 position = Vec3.f_82478_, motion = Vec3.f_82478_;
    public float pitch, yaw;
    private boolean removed;

    public Entity(Level level, float width, float height) { this.level = level; this.width = width; this.height = height; }
    /**
     * Adds the motion each tick with no gravity, drag or collision, which the game's projectiles
     * and mobs apply.
     */
    public void tick() { position = position.m_82549_(motion); }
    public Level m_9236_() { return level; }
    public Vec3 m_20182_() { return position; }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    /**
     * Eye height is 0.9 of the height here; the game's default is 0.85.
     */
    public double getEyeY() { return m_20186_() + height * 0.9D; }
    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.m_274446_(position); }
    public float m_146909_() { return pitch; }
    public float m_146908_() { return yaw; }
    public UUID m_20148_() { return uuid; }
    public int m_19879_() { return id; }
    public boolean m_213877_() { return removed; }
    public void m_146870_() { removed = true; }
    public void m_6074_() { removed = true; }
    public boolean m_6084_() { return !removed; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    protected void m_7378_(CompoundTag tag) { }
    public boolean m_142391_() { return true; }
    public CompoundTag getPersistentData() { return persistentData; }

    public AABB m_20191_() { return new AABB(position.m_82520_(-width / 2, 0, -width / 2), position.m_82520_(width / 2, height, width / 2)); }
}
