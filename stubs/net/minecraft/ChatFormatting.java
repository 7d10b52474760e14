// Stands in for the game's ChatFormatting.
package net.minecraft;

public enum ChatFormatting { DARK_PURPLE, GOLD, GRAY }
