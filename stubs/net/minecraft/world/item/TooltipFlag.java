// Stands in for the game's TooltipFlag.
package net.minecraft.world.item;

public interface TooltipFlag { }
