// Stand-in for Minecraft's GuiGraphics (no Minecraft here, no renderer): draws into an image.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

public class GuiGraphics {
    private final Graphics2D g;

    public GuiGraphics(BufferedImage image, int scale) {
        g = image.createGraphics();
        g.scale(scale, scale);
        g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8));
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    /** ARGB colour, blended by its alpha. */
    public void fill(int x1, int y1, int x2, int y2, int color) {
        g.setColor(new Color(color, true));
        g.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    /** RGB colour; y is the top of the text; the § formatting codes are not drawn. */
    public void drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        g.setColor(new Color(color));
        g.drawString(text.replaceAll("§.", ""), x, y + 8);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        int width = g.getFontMetrics().stringWidth(text.replaceAll("§.", ""));
        drawString(font, text, x - width / 2, y, color, true);
    }
}
