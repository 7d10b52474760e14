// Stands in for the game's ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }
    public List<Entity> m_8583_() { return new ArrayList<>(entities); }
    public List<ServerPlayer> m_6907_() { return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList(); }

    /**
     * Only sums counts by name, ignoring position; the game's level sends particles to players.
     */
    public void m_8767_(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.merge(particle, count, Integer::sum);
    }

    public void tick() {
        time++;
        for (Entity entity : m_8583_()) if (!entity.m_213877_()) entity.tick();
        entities.removeIf(Entity::m_213877_);
    }
}
