// Stand-in for Minecraft's Font (no Minecraft here): GuiGraphics draws text with the machine's font.
package net.minecraft.client.gui;

public class Font {
}
