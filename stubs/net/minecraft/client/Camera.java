// Stands in for the game's Camera.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public record Camera(Vec3 m_90583_, float m_90589_, float m_90590_) {
}
