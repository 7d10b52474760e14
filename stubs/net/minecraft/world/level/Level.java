// Stands in for the game's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    public final List<Entity> entities = new ArrayList<>();
    public final Map<BlockPos, BlockState> changes = new HashMap<>();
    public final Map<String, Integer> particles = new HashMap<>(), sounds = new HashMap<>();
    protected long time;

    public Level(boolean clientSide) { f_46443_ = clientSide; }
    public long m_46467_() { return time; }
    public void m_7967_(Entity entity) { entities.add(entity); }
    /**
     * The drop flag is ignored and the block is just set to air, with none of the drops, sound or
     * particles the game makes.
     */
    public void m_46961_(BlockPos pos, boolean drop) { changes.put(pos, Blocks.AIR.state); }
    public DamageSources m_269111_() { return new DamageSources(); }

    public void m_5594_(Player player, BlockPos pos, String sound, SoundSource source, float volume, float pitch) { sounds.merge(sound, 1, Integer::sum); }

    public List<Entity> m_6249_(Entity except, AABB area, Predicate<? super Entity> predicate) {
        return entities.stream().filter(e -> e != except && e.m_20191_().intersects(area) && predicate.test(e)).toList();
    }

    public BlockState m_8055_(BlockPos pos) {
        return changes.getOrDefault(pos, (pos.y() == 0 ? Blocks.f_50752_ : pos.y() > 0 && pos.y() < 64 ? Blocks.STONE : Blocks.AIR).state);
    }

    /**
     * This stub treats every non-air block as a full cube and ignores the context's block, fluid
     * and entity settings, unlike the game's shape-based clip.
     */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.from(), delta = context.to().m_82546_(from);
        int[] cell = {(int) Math.floor(from.f_82479_), (int) Math.floor(from.f_82480_), (int) Math.floor(from.f_82481_)};
        Direction face = Direction.UP;
        double t = 0;
        while (m_8055_(new BlockPos(cell[0], cell[1], cell[2])).m_60795_()) {
            int step = -1;
            double next = 1;
            for (int axis = 0; axis < 3; axis++) {
                double d = delta.get(axis), boundary = (cell[axis] + (d > 0 ? 1 : 0) - from.get(axis)) / d;
                if (d != 0 && boundary < next) {
                    next = boundary;
                    step = axis;
                }
            }
            if (step < 0) return new BlockHitResult(HitResult.Type.MISS, context.to(), face);
            t = next;
            cell[step] += delta.get(step) > 0 ? 1 : -1;
            face = Direction.values()[new int[] {4, 0, 2}[step] + (delta.get(step) > 0 ? 0 : 1)];
        }
        return new BlockHitResult(HitResult.Type.BLOCK, from.m_82549_(delta.m_82490_(t)), face);
    }
}
