/*
 * Turns tagged projectiles into growing black holes on the server. A tagged projectile starts a
 * hole either when the impact event fires for it or when the per-tick ray cast finds a block just
 * ahead. Both paths call activate, which records an ActiveBlackHole and then calls m_146870_ on
 * the projectile. The shared holes list advances once per server tick, in the END phase. Each hole
 * grows over its first 1200 ticks, pulls and damages entities from age 600, can remove blocks, and
 * leaves the list once its tick returns false.
 */
package local.starpiercer;

import com.mojang.math.Transformation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class BlackHoleEvents {
    /**
     * Key of the persistent-data flag that marks a projectile as a black-hole carrier; both
     * handlers and the pull filter test it.
     */
    public static final String PROJECTILE_TAG = "starpiercer_black_hole_projectile";
    /**
     * Live holes, shared by both handlers; an entry is dropped on the tick its tick method returns
     * false.
     */
    private final List<ActiveBlackHole> holes = new ArrayList<>();

    /**
     * Highest priority, so the hole is created and the event cancelled before lower-priority
     * listeners handle it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void projectileImpact(ProjectileImpactEvent event) {
        Entity projectile = event.getProjectile();
        // Untagged projectiles and non-server levels pass through untouched.
        if (!projectile.getPersistentData().m_128471_(PROJECTILE_TAG)
                || !(projectile.m_9236_() instanceof ServerLevel level)) {
            return;
        }

        Vec3 impactPos = event.getRayTraceResult().m_82450_();
        // For block hits the point moves 0.35 along the hit side's direction, the same offset the
        // ray cast in serverTick uses.
        if (event.getRayTraceResult() instanceof BlockHitResult blockHit) {
            impactPos = impactPos.m_82549_(Vec3.m_82528_(blockHit.m_82434_().m_122436_()).m_82490_(0.35D));
        }

        activate(level, projectile, impactPos);
        // Cancelling stops the default impact handling for the projectile that activate has just
        // handled.
        event.setCanceled(true);
    }

    @SubscribeEvent
    public void serverTick(TickEvent.ServerTickEvent event) {
        // Only the END phase is used, so the work runs once per server tick rather than twice.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        for (ServerLevel level : event.getServer().m_129785_()) {
            // Entities are copied to a list first because activate acts on entities while this
            // loop is still running.
            List<Entity> entities = new ArrayList<>();
            level.m_8583_().forEach(entities::add);
            for (Entity entity : entities) {
                if (!entity.getPersistentData().m_128471_(PROJECTILE_TAG)) {
                    continue;
                }

                Vec3 velocity = entity.m_20184_();
                // A squared speed above 1.0E-4 means a speed above 0.01; slower projectiles skip
                // the ray cast and only leave trail particles.
                if (velocity.m_82556_() > 1.0E-4D) {
                    Vec3 origin = entity.m_20182_();
                    // Looks 1.15 blocks ahead along the direction of travel, whatever the speed.
                    Vec3 end = origin.m_82549_(velocity.m_82541_().m_82490_(1.15D));
                    BlockHitResult hit = level.m_45547_(new ClipContext(
                            origin,
                            end,
                            ClipContext.Block.COLLIDER,
                            ClipContext.Fluid.NONE,
                            entity));
                    if (hit.m_6662_() == HitResult.Type.BLOCK) {
                        Vec3 impact = hit.m_82450_().m_82549_(Vec3.m_82528_(hit.m_82434_().m_122436_()).m_82490_(0.35D));
                        activate(level, entity, impact);
                        // A projectile that has just become a hole gets no trail particles.
                        continue;
                    }
                }

                level.m_8767_(ParticleTypes.f_123765_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 3, 0.08D, 0.08D, 0.08D, 0.005D);
                level.m_8767_(ParticleTypes.f_123810_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 1, 0.03D, 0.03D, 0.03D, 0.0D);
            }
        }

        // Holes advance after every projectile has been checked, so a hole created this tick also
        // gets its first tick now.
        Iterator<ActiveBlackHole> iterator = holes.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().tick()) {
                iterator.remove();
            }
        }
    }

    private void activate(ServerLevel level, Entity entity, Vec3 position) {
        if (entity.m_213877_()) {
            return;
        }

        // Only Projectile instances can supply an owner; any other tagged entity gives a null
        // owner id.
        Entity owner = entity instanceof Projectile rangedProjectile ? rangedProjectile.m_19749_() : null;
        UUID ownerId = owner == null ? null : owner.m_20148_();
        holes.add(new ActiveBlackHole(level, position, ownerId));
        level.m_5594_(null, BlockPos.m_274446_(position), SoundEvents.f_11913_,
                SoundSource.PLAYERS, 1.3F, 0.35F);
        level.m_8767_(ParticleTypes.f_123747_, position.f_82479_, position.f_82480_, position.f_82481_, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        entity.m_146870_();
    }

    /**
     * One hole: a fixed center, an age in ticks, and a display entity that is spawned in the
     * constructor and given m_146870_ when the lifetime ends.
     */
    private static final class ActiveBlackHole {
        private final ServerLevel level;
        private final Vec3 center;
        private final UUID owner;
        private final BlackHoleDisplay visual;
        /**
         * Ticks lived; it is incremented at the start of tick, before every age-based check.
         */
        private int age;

        private ActiveBlackHole(ServerLevel level, Vec3 position, UUID owner) {
            this.level = level;
            // The hole sits 40 blocks above the impact point.
            this.center = position.m_82520_(0.0D, 40.0D, 0.0D);
            this.owner = owner;
            this.visual = new BlackHoleDisplay(level);
            this.visual.m_141942_(0).m_142104_(new ItemStack(StarPiercerMod.BLACK_HOLE_CORE.get()));
            this.visual.m_6034_(center.f_82479_, center.f_82480_, center.f_82481_);
            // The display starts at 0.12, and the first tick resizes it to about 0.18.
            this.visual.applyScale(0.12F);
            level.m_7967_(visual);
        }

        private boolean tick() {
            visual.m_6034_(center.f_82479_, center.f_82480_, center.f_82481_);

            // The duration setting is in seconds (default 120, two minutes). The hole ends on the
            // tick its age passes it.
            int durationTicks = StarPiercerConfig.BLACK_HOLE_DURATION.get() * 20;
            if (++age > durationTicks) {
                visual.m_146870_();
                level.m_8767_(ParticleTypes.f_123747_, center.f_82479_, center.f_82480_, center.f_82481_, 1, 0.0D, 0.0D, 0.0D, 0.0D);
                level.m_5594_(null, BlockPos.m_274446_(center), SoundEvents.f_11852_,
                        SoundSource.PLAYERS, 1.0F, 0.3F);
                return false;
            }

            // The 160 floor is above every value the radius setting accepts (2 to 64), so the full
            // radius is 160 blocks.
            double configuredRadius = Math.max(StarPiercerConfig.BLACK_HOLE_RADIUS.get(), 160.0D);
            // Growth runs over 1200 ticks, smoothed as 3p² − 2p³. At age 300: p = 0.25, eased =
            // 0.15625, radius 25, scale 1.71. At age 600: eased 0.5, radius 80, scale 5.09. From
            // age 1200 on: radius 160, scale 10.
            double progress = Math.min(1.0D, age / 1200.0D);
            double eased = progress * progress * (3.0D - 2.0D * progress);
            // The 0.75 floor covers the first ticks, when eased is near zero; age 1 gives about
            // 0.0003 before the floor.
            double radius = Math.max(0.75D, configuredRadius * eased);
            visual.applyScale((float) (0.18D + 9.82D * eased));
            // Velocity is zeroed and the position set again every tick, so the display stays at
            // the center.
            visual.m_20256_(Vec3.f_82478_);
            visual.m_6034_(center.f_82479_, center.f_82480_, center.f_82481_);
            render(radius, eased);
            pullEntities(radius);
            applyMatureDarkness();

            // Block removal needs the setting on and begins only at age 11.
            if (StarPiercerConfig.AFFECT_BLOCKS.get() && age > 10) {
                consumeBlocks(radius);
            }
            return true;
        }

        /**
         * Nothing is pulled before age 600, which is 30 seconds.
         */
        private void pullEntities(double radius) {
            if (age < 30 * 20) {
                return;
            }
            AABB area = new AABB(center, center).m_82400_(radius);
            // Displays, players, tagged projectiles and candidates failing m_6084_ are left out.
            for (Entity entity : level.m_6249_((Entity) null, area, candidate ->
                    !(candidate instanceof Display)
                            && !(candidate instanceof Player)
                            && candidate.m_6084_()
                            && !candidate.getPersistentData().m_128471_(PROJECTILE_TAG))) {
                Vec3 toCenter = center.m_82546_(entity.m_20191_().m_82399_());
                double distance = toCenter.m_82553_();
                // The search box is a cube, so its corners lie beyond the radius and are skipped;
                // vectors under 0.05 long are skipped before normalizing.
                if (distance < 0.05D || distance > radius) {
                    continue;
                }

                // Pull speed rises linearly from 0.30 at the edge to 0.40 at the center; at
                // distance 80 of 160 it is 0.35.
                Vec3 pull = toCenter.m_82541_().m_82490_(0.30D + (1.0D - distance / radius) * 0.10D);
                // The old velocity is scaled to zero, so the pull replaces it instead of adding to
                // it.
                entity.m_20256_(entity.m_20184_().m_82490_(0.0D).m_82549_(pull));
                // On top of the velocity, the entity is moved 0.25 blocks straight toward the
                // center every tick.
                Vec3 inward = entity.m_20182_().m_82549_(toCenter.m_82541_().m_82490_(0.25D));
                entity.m_6034_(inward.f_82479_, inward.f_82480_, inward.f_82481_);
                // The configured damage is applied every tick the entity stays in range.
                entity.m_6469_(level.m_269111_().m_269264_(), StarPiercerConfig.DAMAGE_PER_TICK.get().floatValue());

                // The kill radius grows from 6 to 12 between ages 600 and 1200.
                if (distance <= currentKillRadius() && StarPiercerConfig.FORCE_KILL_AT_CORE.get()) {
                    if (age >= 30 * 20 && !(entity instanceof Player)) {
                        if (entity instanceof LivingEntity living) {
                            living.m_21153_(0.0F);
                        }
                        entity.m_6074_();
                        entity.m_146870_();
                    }
                }
            }
        }

        /**
         * Samples BLOCKS_PER_TICK random points in the cube of half-width radius and keeps only
         * those inside the sphere, so fewer blocks than that may be hit in a tick; a value of 0
         * disables it.
         */
        private void consumeBlocks(double radius) {
            int blocksPerTick = StarPiercerConfig.BLOCKS_PER_TICK.get();
            for (int i = 0; i < blocksPerTick; i++) {
                double x = center.f_82479_ + (level.f_46441_.m_188500_() * 2.0D - 1.0D) * radius;
                double y = center.f_82480_ + (level.f_46441_.m_188500_() * 2.0D - 1.0D) * radius;
                double z = center.f_82481_ + (level.f_46441_.m_188500_() * 2.0D - 1.0D) * radius;
                BlockPos pos = BlockPos.m_274561_(x, y, z);
                if (pos.m_203198_(center.f_82479_, center.f_82480_, center.f_82481_) > radius * radius) {
                    continue;
                }
                BlockState state = level.m_8055_(pos);
                // Skips empty states, one specific block, and states whose m_60800_ value is
                // negative; the rest go to m_46961_ with false.
                if (!state.m_60795_()
                        && !state.m_60713_(Blocks.f_50752_)
                        && !(state.m_60800_(level, pos) < 0.0F)) {
                    level.m_46961_(pos, false);
                    // Particle motion is 4% of the offset back to the center, so the spray points
                    // inward.
                    level.m_8767_(ParticleTypes.f_123789_, x, y, z, 2,
                            (center.f_82479_ - x) * 0.04D, (center.f_82480_ - y) * 0.04D, (center.f_82481_ - z) * 0.04D, 0.02D);
                }
            }
        }

        private void applyMatureDarkness() {
            // Begins at age 1200, when growth ends, and fires every 20th tick; the 60-tick effect
            // outlasts the 20-tick gap, so each player in the level keeps it without a break.
            if (age < 60 * 20 || age % 20 != 0) {
                return;
            }
            for (ServerPlayer player : level.m_6907_()) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 20 * 3));
            }
        }

        private void render(double radius, double eased) {
            // On every fourth tick, 4 particles spread a quarter of the radius sideways and 0.12
            // vertically.
            if (age % 4 == 0) {
                level.m_8767_(ParticleTypes.f_123810_, center.f_82479_, center.f_82480_, center.f_82481_,
                        4, radius * 0.25D, 0.12D, radius * 0.25D, 0.01D);
            }
        }

        private double currentKillRadius() {
            // The ramp runs from 0 at age 600 to 1 at age 1200, giving 6 to 12; at age 900 it is
            // 0.5 × 6 + 6 = 9.
            double ramp = Math.max(0.0D, Math.min(1.0D, (age - 30 * 20) / (30.0D * 20.0D)));
            double safeRadius = 12.0D * 0.5D;
            return ramp * safeRadius + safeRadius;
        }

        private double effectiveKillRadius(Entity entity) {
            AABB box = entity.m_20191_();
            double xSize = box.f_82291_ - box.f_82288_;
            double ySize = box.f_82292_ - box.f_82289_;
            double zSize = box.f_82293_ - box.f_82290_;
            double size = Math.sqrt(xSize * xSize
                    + ySize * ySize
                    + zSize * zSize) * 0.5D;
            double progress = Math.min(1.0D, age / 1200.0D);
            double eased = progress * progress * (3.0D - 2.0D * progress);
            double visualRadius = 0.18D + 2.32D * eased;
            return visualRadius * 3.24D - size;
        }
    }

    /**
     * Item display used as the hole's visible marker; the client renderer finds it by its item.
     */
    private static final class BlackHoleDisplay extends Display.ItemDisplay {
        private BlackHoleDisplay(ServerLevel level) {
            super(EntityType.f_268643_, level);
        }

        private void applyScale(float scale) {
            // Builds a uniform scale with no translation or rotation and encodes it to NBT. It
            // then passes it to m_7378_ together with the display mode, billboard and item, so
            // each call sets those fields again. orElseThrow throws if encoding gives no result.
            Transformation transformation = new Transformation(
                    new Vector3f(0.0F, 0.0F, 0.0F),
                    new Quaternionf(),
                    new Vector3f(scale, scale, scale),
                    new Quaternionf());
            Tag encoded = Transformation.f_268620_.encodeStart(NbtOps.f_128958_, transformation)
                    .result()
                    .orElseThrow();
            CompoundTag compound = new CompoundTag();
            compound.m_128365_("transformation", encoded);
            compound.m_128359_("item_display", "fixed");
            compound.m_128359_("billboard", "center");
            compound.m_128365_("item", new ItemStack(StarPiercerMod.BLACK_HOLE_CORE.get()).m_41739_(new CompoundTag()));
            m_7378_(compound);
        }

        @Override
        public boolean m_142391_() {
            return false;
        }
    }
}
