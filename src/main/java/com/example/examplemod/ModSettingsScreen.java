/*
 * A settings screen with three hand-drawn sliders and a set of toggle buttons. Both write straight
 * into the static fields of ModSettings, so changes apply at once but reach disk only when the
 * screen closes through Done or Escape, which also return to the parent screen. The toggles are
 * ordinary widgets added in init(). The sliders are drawn in render() and driven by mouseClicked,
 * mouseDragged and mouseReleased, which recompute the same positions from the screen centre, so a
 * layout change must be made in all of them. A press on a slider sets one drag flag and the value
 * at once, and dragging keeps updating it until release.
 */
package com.example.examplemod;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModSettingsScreen extends Screen {
    private final Screen parentScreen;
    
    /**
     * At most one flag is set, since mouseClicked returns after the first slider hit; any mouse
     * release clears all three.
     */
    private boolean draggingDayFog = false;
    private boolean draggingNightFog = false;
    private boolean draggingRenderDist = false;

    /**
     * Shared by drawing, hit testing and the position-to-value mapping, so all three agree on the
     * track width.
     */
    private static final int SLIDER_W = 200;
    private static final int SLIDER_H = 14;
    private static final int CORNER_RADIUS = 4;

    public ModSettingsScreen(Screen parent) {
        super(Component.literal("AdvancedDarkness"));
        this.parentScreen = parent;
    }

    @Override
    protected void init() {
        super.init();
        // Buttons are positioned from the screen centre and rebuilt whenever init runs, for
        // example after a resize.
        int cx = width / 2;
        int cy = height / 2;

        // Only feature toggles as buttons
        int toggleY = cy + 40;
        int btnWidth = 98;

        // Each toggle flips its flag and redraws its own label; nothing is saved until the screen
        // closes.
        addRenderableWidget(Button.builder(Component.literal(dynamicLightButtonText()), btn -> {
            ModSettings.dynamicLightEnabled = !ModSettings.dynamicLightEnabled;
            btn.setMessage(Component.literal(dynamicLightButtonText()));
        }).bounds(cx - 100, toggleY, btnWidth, 20).build());

        addRenderableWidget(Button.builder(Component.literal(noStarsButtonText()), btn -> {
            ModSettings.noStarsEnabled = !ModSettings.noStarsEnabled;
            btn.setMessage(Component.literal(noStarsButtonText()));
        }).bounds(cx + 2, toggleY, btnWidth, 20).build());

        // Flickering Light on its own row
        int flickerY = toggleY + 24;
        addRenderableWidget(Button.builder(Component.literal(flickerButtonText()), btn -> {
            ModSettings.flickeringLightEnabled = !ModSettings.flickeringLightEnabled;
            btn.setMessage(Component.literal(flickerButtonText()));
        }).bounds(cx - 100, flickerY, 200, 20).build());

        // Done button
        int doneY = flickerY + 24;
        // Saves before switching back so the choices survive a restart.
        addRenderableWidget(Button.builder(Component.literal("Done"), btn -> {
            ModSettings.save();
            minecraft.setScreen(parentScreen);
        }).bounds(cx - 100, doneY, 200, 20).build());
    }

    @Override
    public void renderBackground(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        g.fill(0, 0, width, height, 0x60000000);
    }

    private String dynamicLightButtonText() {
        return "Dyn Light: " + (ModSettings.dynamicLightEnabled ? "§aON" : "§cOFF");
    }

    private String noStarsButtonText() {
        return "No Stars: " + (ModSettings.noStarsEnabled ? "§aON" : "§cOFF");
    }

    private String flickerButtonText() {
        return "Flickering Light: " + (ModSettings.flickeringLightEnabled ? "§aON" : "§cOFF");
    }

    @Override
    public void render(GuiGraphics g, int mx, int my, float pt) {
        // The panel, labels and sliders are drawn first so that super.render puts the buttons on
        // top.
        renderBackground(g, mx, my, pt);

        int cx = width / 2;
        int cy = height / 2;

        // Background panel
        int panelLeft = cx - 115;
        int panelRight = cx + 115;
        int panelTop = cy - 100;
        // The panel spans cy-100 to cy+135 around the title, the sliders and the buttons, the last
        // of which ends at cy+108.
        int panelBottom = cy + 135;
        
        fillRoundedRect(g, panelLeft, panelTop, panelRight, panelBottom, CORNER_RADIUS, 0xFF1A1A1A);
        drawRoundedBorder(g, panelLeft, panelTop, panelRight, panelBottom, CORNER_RADIUS, 0xFF555555);

        // Title and credit
        int titleY = cy - 90;
        g.drawCenteredString(font, "§f§lAdvancedDarkness", cx, titleY, 0xFFFFFF);
        g.drawCenteredString(font, "§7created by §f#modauthor", cx, titleY + 12, 0xAAAAAA);

        // Sliders
        int s1y = cy - 50;
        String dayLabel = "Day Fog: " + String.format("%.1f", ModSettings.dayFogDistance) + " chunks";
        g.drawString(font, dayLabel, cx - 100, s1y - 11, 0xDDDDDD, true);
        drawSlider(g, cx - 100, s1y, dayFogToRatio(), 0xFF666666);

        int s2y = cy - 20;
        String nightLabel = "Night Fog: " + String.format("%.1f", ModSettings.nightFogDistance) + " chunks";
        g.drawString(font, nightLabel, cx - 100, s2y - 11, 0xDDDDDD, true);
        drawSlider(g, cx - 100, s2y, nightFogToRatio(), 0xFF555555);

        int s3y = cy + 10;
        String rdLabel = "Render Distance: " + ModSettings.renderDistance + " chunks";
        g.drawString(font, rdLabel, cx - 100, s3y - 11, 0xDDDDDD, true);
        drawSlider(g, cx - 100, s3y, renderDistToRatio(), 0xFF777777);

        super.render(g, mx, my, pt);
    }

    /**
     * val is a 0..1 ratio; the fill covers that share of the 198 inner pixels, e.g. 0.5 fills 99.
     */
    private void drawSlider(GuiGraphics g, int x, int y, float val, int fillColor) {
        // Border & bg
        g.fill(x, y, x + SLIDER_W, y + SLIDER_H, 0xFF1A1A1A);
        g.fill(x, y, x + SLIDER_W, y + 1, 0xFF3A3A3A);
        g.fill(x, y + SLIDER_H - 1, x + SLIDER_W, y + SLIDER_H, 0xFF3A3A3A);
        g.fill(x, y, x + 1, y + SLIDER_H, 0xFF3A3A3A);
        g.fill(x + SLIDER_W - 1, y, x + SLIDER_W, y + SLIDER_H, 0xFF3A3A3A);
        
        // Fill
        int fw = (int)(val * (SLIDER_W - 2));
        g.fill(x + 1, y + 1, x + 1 + fw, y + SLIDER_H - 1, fillColor);
        
        // Knob
        int hx = x + 1 + fw - 2;
        // The 4-pixel knob is centred on the fill edge but clamped inside the border: at val 0 it
        // would start at x-1 and moves to x+1, and at val 1 it would start at x+197 and moves to
        // x+195.
        hx = Math.max(x + 1, Math.min(hx, x + SLIDER_W - 5));
        g.fill(hx, y, hx + 4, y + SLIDER_H, 0xFFAAAAAA);
    }

    /**
     * Fills the middle column over the full height and the side strips between the corners, then
     * adds the corner rows, each starting at the inset from getCornerInset.
     */
    private void fillRoundedRect(GuiGraphics g, int x1, int y1, int x2, int y2, int radius, int color) {
        g.fill(x1 + radius, y1, x2 - radius, y2, color);
        g.fill(x1, y1 + radius, x1 + radius, y2 - radius, color);
        g.fill(x2 - radius, y1 + radius, x2, y2 - radius, color);

        for (int i = 0; i < radius; i++) {
            int inset = getCornerInset(i, radius);
            g.fill(x1 + inset, y1 + i, x1 + radius, y1 + i + 1, color);
        }
        for (int i = 0; i < radius; i++) {
            int inset = getCornerInset(i, radius);
            g.fill(x2 - radius, y1 + i, x2 - inset, y1 + i + 1, color);
        }
        for (int i = 0; i < radius; i++) {
            int inset = getCornerInset(radius - 1 - i, radius);
            g.fill(x1 + inset, y2 - i - 1, x1 + radius, y2 - i, color);
        }
        for (int i = 0; i < radius; i++) {
            int inset = getCornerInset(radius - 1 - i, radius);
            g.fill(x2 - radius, y2 - i - 1, x2 - inset, y2 - i, color);
        }
    }

    private void drawRoundedBorder(GuiGraphics g, int x1, int y1, int x2, int y2, int radius, int color) {
        g.fill(x1 + radius, y1, x2 - radius, y1 + 1, color);
        g.fill(x1 + radius, y2 - 1, x2 - radius, y2, color);
        g.fill(x1, y1 + radius, x1 + 1, y2 - radius, color);
        g.fill(x2 - 1, y1 + radius, x2, y2 - radius, color);

        for (int i = 0; i < radius; i++) {
            int inset = getCornerInset(i, radius);
            g.fill(x1 + inset, y1 + i, x1 + inset + 1, y1 + i + 1, color);
            g.fill(x2 - inset - 1, y1 + i, x2 - inset, y1 + i + 1, color);
        }
        for (int i = 0; i < radius; i++) {
            int inset = getCornerInset(radius - 1 - i, radius);
            g.fill(x1 + inset, y2 - i - 1, x1 + inset + 1, y2 - i, color);
            g.fill(x2 - inset - 1, y2 - i - 1, x2 - inset, y2 - i, color);
        }
    }

    /** Returns the horizontal pixel inset for row i (0-based from top) of a corner arc. */
    private int getCornerInset(int i, int radius) {
        // Measures the arc at the middle of the row: with radius 4, rows 0 to 3 get insets 2, 1, 0
        // and 0.
        double dy = radius - i - 0.5;
        double dx = Math.sqrt((double) radius * radius - dy * dy);
        int inset = (int) Math.round(radius - dx);
        return Math.max(0, inset);
    }

    private float dayFogToRatio() {
        // Maps 4..8 chunks to 0..1, e.g. 6 gives 0.5; load and setDayFog keep the value in range.
        return (ModSettings.dayFogDistance - 4.0f) / 4.0f;
    }

    private float nightFogToRatio() {
        return (ModSettings.nightFogDistance - 2.0f) / 2.0f;
    }

    private float renderDistToRatio() {
        // Integer subtraction followed by float division, so 8 chunks gives 0.5.
        return (ModSettings.renderDistance - 6) / 4.0f;
    }

    @Override
    public boolean mouseClicked(double mx, double my, int btn) {
        // Only the left button starts a drag; a hit consumes the click, and any other click goes
        // through super to the buttons.
        if (btn == 0) {
            int cx = width / 2;
            int cy = height / 2;
            int sx = cx - 100;
            int s1y = cy - 50;
            int s2y = cy - 20;
            int s3y = cy + 10;

            if (inSlider(mx, my, sx, s1y)) { draggingDayFog = true; setDayFog(mx, sx); return true; }
            if (inSlider(mx, my, sx, s2y)) { draggingNightFog = true; setNightFog(mx, sx); return true; }
            if (inSlider(mx, my, sx, s3y)) { draggingRenderDist = true; setRenderDist(mx, sx); return true; }
        }
        return super.mouseClicked(mx, my, btn);
    }

    @Override
    public boolean mouseReleased(double mx, double my, int btn) {
        draggingDayFog = false;
        draggingNightFog = false;
        draggingRenderDist = false;
        return super.mouseReleased(mx, my, btn);
    }

    @Override
    public boolean mouseDragged(double mx, double my, int btn, double dx, double dy) {
        // Only the x coordinate matters, so the value keeps following the pointer above, below or
        // beside the track.
        int sx = width / 2 - 100;
        if (draggingDayFog) { setDayFog(mx, sx); return true; }
        if (draggingNightFog) { setNightFog(mx, sx); return true; }
        if (draggingRenderDist) { setRenderDist(mx, sx); return true; }
        return super.mouseDragged(mx, my, btn, dx, dy);
    }

    private boolean inSlider(double mx, double my, int x, int y) {
        // Edges are inclusive, so x+200 still counts as on the track.
        return mx >= x && mx <= x + SLIDER_W && my >= y && my <= y + SLIDER_H;
    }

    private float ratio(double mx, int sx) {
        // Clamps to 0..1, e.g. 50 pixels right of the track start gives 0.25.
        return Math.max(0.0f, Math.min(1.0f, (float)(mx - sx) / SLIDER_W));
    }

    private void setDayFog(double mx, int sx) {
        // Rounded to tenths: ratio 0.33 gives 5.32 chunks, times 10 is 53.2, which rounds to 53
        // and gives 5.3.
        ModSettings.dayFogDistance = Math.max(4.0f, Math.min(8.0f,
            Math.round((4.0f + ratio(mx, sx) * 4.0f) * 10.0f) / 10.0f));
    }

    private void setNightFog(double mx, int sx) {
        ModSettings.nightFogDistance = Math.max(2.0f, Math.min(4.0f,
            Math.round((2.0f + ratio(mx, sx) * 2.0f) * 10.0f) / 10.0f));
    }

    private void setRenderDist(double mx, int sx) {
        // Whole-chunk steps: ratio 0.6 gives 2.4, which rounds to 2 for 8 chunks; only 6 to 10 can
        // be reached.
        ModSettings.renderDistance = Math.max(6, Math.min(10,
            6 + Math.round(ratio(mx, sx) * 4.0f)));
    }

    @Override
    public void onClose() {
        // Escape also saves, so both ways out keep the edits.
        ModSettings.save();
        minecraft.setScreen(parentScreen);
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps a singleplayer game running while the screen is open.
        return false;
    }
}
