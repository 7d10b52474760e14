// Stands in for the game's RenderSystem.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import com.mojang.blaze3d.platform.GlStateManager.DestFactor;
import com.mojang.blaze3d.platform.GlStateManager.SourceFactor;

public final class RenderSystem {
    /**
     * These only record flags, and setShader ignores its argument; the game's RenderSystem changes
     * OpenGL state.
     */
    public static boolean blend, depthMask = true, depthTest = true, cull = true;
    public static SourceFactor source;
    public static DestFactor destination;

    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }
    public static void enableCull() { cull = true; }
    public static void disableCull() { cull = false; }
    public static void enableDepthTest() { depthTest = true; }
    public static void disableDepthTest() { depthTest = false; }
    public static void depthMask(boolean on) { depthMask = on; }
    public static void blendFunc(SourceFactor source, DestFactor destination) { RenderSystem.source = source; RenderSystem.destination = destination; }
    public static void defaultBlendFunc() { blendFunc(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA); }
    public static void setShader(Supplier<?> shader) { }
}
