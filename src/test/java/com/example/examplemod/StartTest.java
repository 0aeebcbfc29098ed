/*
 * Runs the mod loader for each side and checks which handler classes it registers on each bus. A
 * dedicated server gets only the two common handlers, and the client adds its own and the setup
 * class on the MOD bus. Client setup reads a settings file written with 12 and 11, which come back
 * as 8 and 10, the tops of the day fog and render distance sliders.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.common.Mod.EventBusSubscriber.Bus;

class StartTest {
    @Test
    void loaderRegistersHandlersBySideAndClientSetupReadsTheSettingsFile(@TempDir File gameDir) throws Exception {
        // A dedicated server leaves the client classes out and runs no client setup.
        assertEquals(Map.of(Bus.FORGE, List.of(NoPlants.class, PlayerLightHandler.class)),
                ModLoader.load(Dist.DEDICATED_SERVER));

        // Sets the game directory that save and load use.
        new Minecraft(gameDir);
        // Saving first creates the config file, which is then overwritten with values above the
        // allowed range.
        ModSettings.save();
        File settings = new File(gameDir, "config").listFiles()[0];
        Files.writeString(settings.toPath(), "{\"dayFogDistance\": 12, \"renderDistance\": 11}");

        Map<Bus, List<Class<?>>> client = ModLoader.load(Dist.CLIENT);
        assertEquals(List.of(ClientFog.class, ClientForceBrightness.class, NoPlants.class, PauseScreenInjector.class,
                PlayerLightHandler.class, ScaryAmbience.class), client.get(Bus.FORGE));
        assertEquals(List.of(ExampleMod.ClientSetup.class), client.get(Bus.MOD));
        assertEquals(8f, ModSettings.dayFogDistance);
        assertEquals(10, ModSettings.renderDistance);
    }
}
