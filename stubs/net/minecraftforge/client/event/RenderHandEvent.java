// Stands in for Forge's RenderHandEvent.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

/**
 * Not cancellable in this stub, unlike the game's event.
 */
public class RenderHandEvent extends Event {
    private final ItemStack stack;
    private final PoseStack poseStack;
    private final float equipProgress;

    public RenderHandEvent(ItemStack stack, PoseStack poseStack, float equipProgress) { this.stack = stack; this.poseStack = poseStack; this.equipProgress = equipProgress; }
    public ItemStack getItemStack() { return stack; }
    public PoseStack getPoseStack() { return poseStack; }
    public float getEquipProgress() { return equipProgress; }
}
