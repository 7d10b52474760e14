// Stands in for Forge's RenderLevelStageEvent.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraftforge.eventbus.api.Event;

public class RenderLevelStageEvent extends Event {
    private final Stage stage;
    private final Camera camera;
    private final PoseStack poseStack;
    private final float partialTick;

    public RenderLevelStageEvent(Stage stage, Camera camera, PoseStack poseStack, float partialTick) {
        this.stage = stage; this.camera = camera; this.poseStack = poseStack; this.partialTick = partialTick;
    }

    public Stage getStage() { return stage; }
    public Camera getCamera() { return camera; }
    public PoseStack getPoseStack() { return poseStack; }
    public float getPartialTick() { return partialTick; }

    /**
     * This stub has only two stages, as an enum; the game's Stage is a class with many.
     */
    public enum Stage { AFTER_SKY, AFTER_PARTICLES }
}
