// Stands in for the game's Display.
package net.minecraft.world.entity;

import com.mojang.math.Transformation;
import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Display extends Entity {
    private RenderState renderState;
    public String billboard;

    protected Display(Level level) { super(level, 0, 0); }
    public RenderState m_276844_() { return renderState; }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Throws on a missing or bad transformation, which the game's Display skips.
        Transformation transformation = Transformation.f_268620_.parse(NbtOps.f_128958_, (Tag) tag.get("transformation")).result().orElseThrow();
        renderState = new RenderState(partialTick -> transformation);
        billboard = (String) tag.get("billboard");
    }

    public interface GenericInterpolator<T> {
        T m_269136_(float partialTick);
    }

    public record RenderState(GenericInterpolator<Transformation> f_276585_) { }

    public static class ItemDisplay extends Display implements SlotAccess {
        private ItemStack item;
        public String itemDisplay;

        public ItemDisplay(EntityType type, Level level) { super(level); }

        /**
         * Ignores the slot number; the game's ItemDisplay gives its item only for slot 0.
         */
        public SlotAccess m_141942_(int slot) { return this; }
        @Override public ItemStack m_142196_() { return item; }
        @Override public void m_142104_(ItemStack stack) { item = stack; }

        @Override
        protected void m_7378_(CompoundTag tag) {
            super.m_7378_(tag);
            item = ItemStack.of((CompoundTag) tag.get("item"));
            itemDisplay = (String) tag.get("item_display");
        }
    }
}
