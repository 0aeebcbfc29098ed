/*
 * Holds the mod's current settings in static fields that the fog and screen code read and write
 * directly, and stores them as pretty-printed JSON in the config folder under the game directory.
 * save() copies the fields into a SettingsData object for Gson. load() reads one back, clamps the
 * numeric values into their ranges and only then overwrites the fields, so a missing, empty or
 * unreadable file leaves the current values in place.
 */
package com.example.examplemod;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;

public class ModSettings {
    // Fog Settings (in chunks)
    public static float dayFogDistance = 6.0f;   // Range: 4.0 - 8.0
    public static float nightFogDistance = 3.0f; // Range: 2.0 - 4.0

    // Render Distance (in chunks)
    public static int renderDistance = 8; // Range: 6 - 10

    // Feature toggles
    public static boolean dynamicLightEnabled = true;
    public static boolean noStarsEnabled = true;
    public static boolean flickeringLightEnabled = true;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Gson target; keys missing from the file keep these initial values.
     */
    private static class SettingsData {
        float dayFogDistance = 6.0f;
        float nightFogDistance = 3.0f;
        int renderDistance = 8;
        boolean dynamicLightEnabled = true;
        boolean noStarsEnabled = true;
        boolean flickeringLightEnabled = true;
    }

    private static File getSettingsFile() {
        // Needs the Minecraft client instance, so save and load work only on the client.
        Path gameDir = Minecraft.getInstance().gameDirectory.toPath();
        return gameDir.resolve("config").resolve("advanceddarkness.json").toFile();
    }

    public static void save() {
        try {
            SettingsData data = new SettingsData();
            data.dayFogDistance = dayFogDistance;
            data.nightFogDistance = nightFogDistance;
            data.renderDistance = renderDistance;
            data.dynamicLightEnabled = dynamicLightEnabled;
            data.noStarsEnabled = noStarsEnabled;
            data.flickeringLightEnabled = flickeringLightEnabled;

            File file = getSettingsFile();
            // Creates the config folder on first save; its result is not checked, and a failure
            // shows up as the IOException below.
            file.getParentFile().mkdirs();
            try (Writer writer = new FileWriter(file)) {
                GSON.toJson(data, writer);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void load() {
        try {
            File file = getSettingsFile();
            if (!file.exists()) return;
            try (Reader reader = new FileReader(file)) {
                // fromJson returns null for an empty file, which the check below skips.
                SettingsData data = GSON.fromJson(reader, SettingsData.class);
                if (data != null) {
                    dayFogDistance = clamp(data.dayFogDistance, 4.0f, 8.0f);
                    nightFogDistance = clamp(data.nightFogDistance, 2.0f, 4.0f);
                    // Clamped as a float and then truncated, e.g. 12 becomes 10.
                    renderDistance = (int) clamp(data.renderDistance, 6.0f, 10.0f);
                    dynamicLightEnabled = data.dynamicLightEnabled;
                    noStarsEnabled = data.noStarsEnabled;
                    flickeringLightEnabled = data.flickeringLightEnabled;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static float clamp(float val, float min, float max) {
        return Math.max(min, Math.min(max, val));
    }
}
