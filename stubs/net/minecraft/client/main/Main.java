// Stand-in for the game's start (no Minecraft here): loads the mods as Forge's runClient does and plays
// one short scripted session, printing each step.
package net.minecraft.client.main;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.example.examplemod.ModSettings;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.common.Mod;

public class Main {
    public static void main(String[] args) throws Exception {
        File gameDir = new File(args.length > 1 && args[0].equals("--gameDir") ? args[1] : "run");
        System.out.println("Starting the client and its integrated server in " + gameDir);
        Minecraft mc = new Minecraft(gameDir);

        System.out.println("Loading mods; registered handlers by bus and side:");
        Map<Mod.EventBusSubscriber.Bus, List<Class<?>>> handlers = ModLoader.load(Dist.CLIENT);
        handlers.forEach((bus, classes) -> classes.forEach(c -> System.out.println("  " + bus + " "
                + c.getSimpleName() + " " + Arrays.toString(c.getAnnotation(Mod.EventBusSubscriber.class).value()))));
        System.out.println("Settings read from " + new File(gameDir, "config") + ":");
        printSettings();
    }

    private static void printSettings() {
        System.out.printf("  day fog %.1f, night fog %.1f, render distance %d, dynamic light %s, no stars %s, flickering %s%n",
                ModSettings.dayFogDistance, ModSettings.nightFogDistance, ModSettings.renderDistance,
                ModSettings.dynamicLightEnabled, ModSettings.noStarsEnabled, ModSettings.flickeringLightEnabled);
    }
}
