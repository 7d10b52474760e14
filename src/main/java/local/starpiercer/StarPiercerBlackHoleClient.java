/*
 * Draws each black-hole core display on the client as a camera-facing disk after the particle
 * stage, and raises held starpiercer items during the equip animation. For each item display whose
 * item's string form contains black_hole_core, render reads the display's current scale and moves
 * to its position relative to the camera. It turns toward the camera and draws an opaque black
 * disk, then additive star specks and four glowing rings. Depth testing and culling stay off for
 * the whole pass; they are restored after the loop, along with blending and depth writes.
 */
package local.starpiercer;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Transformation;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

@Mod.EventBusSubscriber(modid = StarPiercerMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class StarPiercerBlackHoleClient {
    private StarPiercerBlackHoleClient() {
    }

    @SubscribeEvent
    public static void stabilizeStarPiercerEquip(RenderHandEvent event) {
        // Items are matched by the text of their string form, not by identity.
        if (!String.valueOf(event.getItemStack().m_41720_()).contains("starpiercer")) {
            return;
        }

        // Shift the held item upward in proportion to the equip progress.
        event.getPoseStack().m_85837_(0.0D, event.getEquipProgress() * 0.60D, 0.0D);
    }

    @SubscribeEvent
    public static void render(RenderLevelStageEvent event) {
        // Runs once per frame, at the stage after particles.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null) {
            return;
        }

        Vec3 camera = event.getCamera().m_90583_();
        // With the depth test off, disk and rings draw over anything between the camera and the
        // display.
        RenderSystem.disableCull();
        RenderSystem.disableDepthTest();
        RenderSystem.setShader(GameRenderer::m_172811_);

        for (Entity entity : minecraft.f_91073_.m_104735_()) {
            if (!(entity instanceof Display.ItemDisplay display)
                    || !String.valueOf(display.m_141942_(0).m_142196_().m_41720_()).contains("black_hole_core")) {
                continue;
            }

            float scale = displayScale(display, event.getPartialTick());
            PoseStack poseStack = event.getPoseStack();
            poseStack.m_85836_();
            Vec3 pos = display.m_20182_();
            // The offset is taken from the camera position read above.
            poseStack.m_85837_(pos.f_82479_ - camera.f_82479_, pos.f_82480_ - camera.f_82480_, pos.f_82481_ - camera.f_82481_);
            float pitch = (float) Math.toRadians(event.getCamera().m_90589_());
            float yaw = (float) Math.toRadians(event.getCamera().m_90590_());
            // Turn the flat disk to face the camera
            poseStack.m_252781_(new Quaternionf().rotationYXZ((float) Math.PI - yaw, -pitch, 0.0F));
            Matrix4f matrix = poseStack.m_85850_().m_252922_();

            RenderSystem.disableBlend();
            RenderSystem.depthMask(true);
            // Opaque black disk drawn with blending off; its radius is 3.48 times the scale, so
            // 34.8 at the largest server scale of 10.
            disk(matrix, 3.48F * scale, 0.0F, 0.0F, 0.0F, 1.0F);

            RenderSystem.enableBlend();
            // SRC_ALPHA with ONE adds color, so stars and rings brighten what lies behind them
            // instead of covering it.
            RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
            RenderSystem.depthMask(false);
            stars(matrix, scale, display.m_19879_());

            // Rings go from widest and faintest to narrowest and brightest, each fading to zero
            // alpha at its outer edge. The last, from 3.51 to 3.82 times the scale, is white at
            // 0.88 on its inner edge, just outside the 3.48 disk.
            annulus(matrix, 3.46F * scale, 5.2F * scale, 0.05F, 0.35F, 1.0F, 0.00F);
            annulus(matrix, 3.48F * scale, 4.62F * scale, 0.10F, 0.75F, 1.0F, 0.18F);
            annulus(matrix, 3.5F * scale, 4.15F * scale, 0.35F, 1.0F, 1.0F, 0.34F);
            annulus(matrix, 3.51F * scale, 3.82F * scale, 1.0F, 1.0F, 1.0F, 0.88F);
            poseStack.m_85849_();
        }

        RenderSystem.enableDepthTest();
        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
    }

    private static void disk(Matrix4f matrix, float radius, float red, float green, float blue, float alpha) {
        BufferBuilder buffer = Tesselator.m_85913_().m_85915_();
        // A fan of one center vertex and 129 rim vertices; the last rim vertex repeats the first,
        // which closes the circle.
        buffer.m_166779_(VertexFormat.Mode.TRIANGLE_FAN, DefaultVertexFormat.f_85815_);
        buffer.m_252986_(matrix, 0.0F, 0.0F, 0.0F).m_85950_(red, green, blue, alpha).m_5752_();
        int segments = 128;
        for (int i = 0; i <= segments; i++) {
            double angle = Math.PI * 2.0D * i / segments;
            buffer.m_252986_(matrix, (float) Math.cos(angle) * radius, (float) Math.sin(angle) * radius, 0.0F)
                    .m_85950_(red, green, blue, alpha)
                    .m_5752_();
        }
        // Each call ends the buffer and draws it at once with the shader set in render.
        BufferUploader.m_231202_(buffer.m_231175_());
    }

    private static void stars(Matrix4f matrix, float scale, int seed) {
        // A 64-bit xorshift seeded from the entity id gives each display its own star layout, the
        // same from frame to frame.
        long state = 0x9E3779B97F4A7C15L ^ seed;
        for (int i = 0; i < 58; i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
            // The angle comes from the low 16 bits of the state, so it has 65536 steps around the
            // circle.
            float angle = (float) (((state & 0xFFFFL) / 65535.0D) * Math.PI * 2.0D);
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
            // The square root spreads stars evenly by area instead of bunching them at the center;
            // 3.15 keeps them inside the 3.48 disk.
            float radius = 3.15F * scale * (float) Math.sqrt((state & 0xFFFFL) / 65535.0D);
            // Indices 0, 11, 22, 33, 44 and 55 give six larger specks.
            float size = (i % 11 == 0 ? 0.035F : 0.015F) * scale;
            float x = (float) Math.cos(angle) * radius;
            float y = (float) Math.sin(angle) * radius;
            BufferBuilder buffer = Tesselator.m_85913_().m_85915_();
            buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
            // Each star is a small diamond lifted 0.002 off the disk plane.
            buffer.m_252986_(matrix, x - size, y, 0.002F).m_85950_(1.0F, 1.0F, 1.0F, 0.9F).m_5752_();
            buffer.m_252986_(matrix, x, y + size, 0.002F).m_85950_(1.0F, 1.0F, 1.0F, 0.9F).m_5752_();
            buffer.m_252986_(matrix, x + size, y, 0.002F).m_85950_(1.0F, 1.0F, 1.0F, 0.9F).m_5752_();
            buffer.m_252986_(matrix, x, y - size, 0.002F).m_85950_(1.0F, 1.0F, 1.0F, 0.9F).m_5752_();
            BufferUploader.m_231202_(buffer.m_231175_());
        }
    }

    private static void annulus(
            Matrix4f matrix,
            float innerRadius,
            float outerRadius,
            float red,
            float green,
            float blue,
            float innerAlpha) {
        BufferBuilder buffer = Tesselator.m_85913_().m_85915_();
        // The strip alternates outer vertices at alpha 0 with inner ones at innerAlpha, so each
        // ring fades outward; 129 pairs close the loop.
        buffer.m_166779_(VertexFormat.Mode.TRIANGLE_STRIP, DefaultVertexFormat.f_85815_);
        int segments = 128;
        for (int i = 0; i <= segments; i++) {
            double angle = Math.PI * 2.0D * i / segments;
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            buffer.m_252986_(matrix, cos * outerRadius, sin * outerRadius, 0.0F).m_85950_(red, green, blue, 0.0F).m_5752_();
            buffer.m_252986_(matrix, cos * innerRadius, sin * innerRadius, 0.0F).m_85950_(red, green, blue, innerAlpha).m_5752_();
        }
        BufferUploader.m_231202_(buffer.m_231175_());
    }

    /**
     * Returns the x scale of the interpolated transformation, at least 0.01. When there is no
     * render state or any error, it returns 0.12, the scale the server gives a new display.
     */
    private static float displayScale(Display.ItemDisplay display, float partialTick) {
        try {
            Display.RenderState renderState = display.m_276844_();
            if (renderState == null) {
                return 0.12F;
            }
            Transformation transformation = renderState.f_276585_().m_269136_(partialTick);
            return Math.max(0.01F, transformation.m_252900_().x());
        } catch (Throwable ignored) {
            return 0.12F;
        }
    }

}
