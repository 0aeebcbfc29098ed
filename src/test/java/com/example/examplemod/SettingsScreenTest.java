/*
 * Drives the pause menu and ModSettingsScreen with mouse and key events in GUI coordinates, then
 * checks settings, labels, the saved file and a screenshot. The screenshot is drawn at twice the
 * GUI size, so GUI point (x, y) is pixel (2x, 2y). Each test opens a new pause screen, since
 * mc.screen carries over from earlier tests.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;

/** The GUI is 640 x 360: sliders from x 220 to 420 at y 130, 160 and 190, toggles from y 220, Done at y 268. */
class SettingsScreenTest extends GameTest {
    @Test
    void thePauseMenuButtonOpensTheSettingsOverThePauseScreen() {
        mc.pauseGame();
        Screen pause = mc.screen;
        // Only the button in the bottom-right corner opens the settings; a click at 500, 345
        // misses it.
        assertFalse(pause.mouseClicked(500, 345, 0));
        assertTrue(pause.mouseClicked(630, 350, 0));
        assertInstanceOf(ModSettingsScreen.class, mc.screen);
        mc.screen.mouseClicked(320, 278, 0);
        // Done returns to the same pause screen object that opened the settings.
        assertSame(pause, mc.screen);
    }

    @Test
    void theScreenIsDrawnItsSlidersAndTogglesSetTheSettingsAndDoneAndEscapeSave() throws Exception {
        openSettings();
        BufferedImage shot = ImageIO.read(mc.saveScreenshot("settings"));
        assertEquals(0x1A1A1A, shot.getRGB(2 * 210, 2 * 100) & 0xFFFFFF);
        // 0x1A1A1A is the panel and 0x666666 the first slider's track, at the day fog row.
        assertEquals(0x666666, shot.getRGB(2 * 230, 2 * 137) & 0xFFFFFF);
        // The grey face that Button draws inside its black border, here the Done button.
        assertEquals(0x6F6F6F, shot.getRGB(2 * 225, 2 * 270) & 0xFFFFFF);
        assertTrue(brightPixels(shot, 260, 90, 120, 10) > 20 && brightPixels(shot, 220, 120, 80, 9) > 20);

        mc.screen.mouseClicked(320, 137, 0);
        // The day fog slider spans 4 to 8 over x 220 to 420, so its middle, 320, gives 6.
        assertEquals(6.0f, ModSettings.dayFogDistance);
        // Once grabbed, the slider follows a drag far past its end, and the value stops at 8.
        mc.screen.mouseDragged(600, 300, 0, 280, 163);
        assertEquals(8.0f, ModSettings.dayFogDistance);
        mc.screen.mouseReleased(600, 300, 0);
        mc.screen.mouseClicked(270, 167, 0);
        assertEquals(2.5f, ModSettings.nightFogDistance);
        mc.screen.mouseReleased(270, 167, 0);
        mc.screen.mouseClicked(370, 197, 0);
        assertEquals(9, ModSettings.renderDistance);
        mc.screen.mouseReleased(370, 197, 0);

        mc.screen.mouseClicked(260, 230, 0);
        mc.screen.mouseClicked(360, 230, 0);
        // Each click flips one toggle from on to off: two toggles share the y 220 row, and the
        // third is below them.
        mc.screen.mouseClicked(320, 254, 0);
        assertFalse(ModSettings.dynamicLightEnabled || ModSettings.noStarsEnabled || ModSettings.flickeringLightEnabled);
        // The § codes colour the label and are not drawn; the children are listed in the order the
        // screen added them.
        assertEquals(List.of("Dyn Light: §cOFF", "No Stars: §cOFF", "Flickering Light: §cOFF", "Done"),
                mc.screen.children().stream().map(b -> b.getMessage().getString()).toList());

        // The game runs on while the screen is open.
        long time = level.getDayTime();
        tick(1);
        // Minecraft.tick stops the server only under a pause screen, so one tick moving the time
        // on by 1 shows this screen is not one.
        assertEquals(time + 1, level.getDayTime());

        Screen settings = mc.screen;
        mc.screen.mouseClicked(320, 278, 0);
        assertInstanceOf(PauseScreen.class, mc.screen);
        File file = new File(mc.gameDirectory, "config").listFiles()[0];
        // Done writes the file before going back.
        assertTrue(Files.readString(file.toPath()).contains("\"nightFogDistance\": 2.5"));
        // setScreen lays out the same screen object again, so the values set earlier stay.
        mc.setScreen(settings);
        mc.screen.mouseClicked(220, 137, 0);
        // Key 256 is Escape in GLFW; it saves too, so the 4.0 set by the left-end click reaches
        // the file.
        mc.screen.keyPressed(256, 0, 0);
        assertInstanceOf(PauseScreen.class, mc.screen);
        assertTrue(Files.readString(file.toPath()).contains("\"dayFogDistance\": 4.0"));
    }

    @Test
    void theNextTickHandsTheRenderDistanceSliderToTheGameOption() {
        openSettings();
        mc.screen.mouseClicked(420, 197, 0);
        tick(1);
        // The right end of the render distance slider is 10, and the game option gets it on the
        // next tick.
        assertEquals(10, mc.options.renderDistance().get());
    }

    /** Pixels in a GUI area drawn brighter than the panel, as text is. */
    private static int brightPixels(BufferedImage shot, int x, int y, int width, int height) {
        int count = 0;
        for (int i = 2 * x; i < 2 * (x + width); i++) {
            for (int j = 2 * y; j < 2 * (y + height); j++) {
                // Tests only the blue channel, against the panel's 0x1A.
                if ((shot.getRGB(i, j) & 0xFF) > 0x80) count++;
            }
        }
        return count;
    }

    private static void openSettings() {
        mc.pauseGame();
        mc.screen.mouseClicked(630, 350, 0);
    }
}
