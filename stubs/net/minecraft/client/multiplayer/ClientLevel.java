// Stands in for the game's ClientLevel, showing a server level.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final ServerLevel shown;

    public ClientLevel(ServerLevel shown) { super(true); this.shown = shown; }
    public Iterable<Entity> m_104735_() { return shown.entities.stream().filter(entity -> !entity.m_213877_()).toList(); }
}
