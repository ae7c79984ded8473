// Stand-in for Minecraft's ChatFormatting: the colours and styles that the mod puts on its messages.
package net.minecraft;

public enum ChatFormatting {
    GOLD, YELLOW, GREEN, RED, AQUA, LIGHT_PURPLE, GRAY, WHITE, BOLD, ITALIC
}
