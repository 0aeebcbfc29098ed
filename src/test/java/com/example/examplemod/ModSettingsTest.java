/*
 * Saves ModSettings to the file under the game directory's config folder and loads it back. It
 * also checks that loading an empty file, a file cut off mid-JSON or no file at all keeps the
 * values already in memory.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ModSettingsTest extends GameTest {
    @Test
    void saveMakesTheConfigFolderAndLoadReadsTheValuesBack() {
        ModSettings.nightFogDistance = 2.5f;
        ModSettings.flickeringLightEnabled = false;
        ModSettings.save();
        // Changing the values after saving lets the assertions prove that load read them from the
        // file.
        ModSettings.nightFogDistance = 4f;
        ModSettings.flickeringLightEnabled = true;
        ModSettings.load();
        assertEquals(2.5f, ModSettings.nightFogDistance);
        assertFalse(ModSettings.flickeringLightEnabled);
    }

    @Test
    void anEmptyMalformedOrMissingFileChangesNothing() throws Exception {
        ModSettings.save();
        // Saving first makes sure the file exists; it is the only entry in config, so it is taken
        // as element 0.
        File file = new File(mc.gameDirectory, "config").listFiles()[0];
        ModSettings.renderDistance = 7;
        for (String text : new String[] { "", "{\"renderDistance\": 9, \"dayFogDistance\": " }) {
            Files.writeString(file.toPath(), text);
            ModSettings.load();
            assertEquals(7, ModSettings.renderDistance);
        }
        Files.delete(file.toPath());
        ModSettings.load();
        assertEquals(7, ModSettings.renderDistance);
    }
}
