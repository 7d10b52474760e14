// Stands in for the game's MutableComponent.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    public ChatFormatting style;

    MutableComponent(String text) { this.text = text; }
    /**
     * Replaces the style; the game merges the formatting in.
     */
    public MutableComponent m_130940_(ChatFormatting style) { this.style = style; return this; }
    @Override public String getString() { return text; }
}
