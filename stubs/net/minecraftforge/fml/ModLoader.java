// Stand-in for Forge's mod loading (no Forge here), as runClient starts a mod from the classpath.
package net.minecraftforge.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Loads mods only from class directories, since each mods.toml is opened as a file path, and reads
 * mod ids with a regex rather than a TOML parser; unlike Forge, which constructs every mod before
 * any setup, this stub posts each mod's client setup event right after that mod's own classes are
 * registered.
 */
public class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"");

    /**
     * Loads each mod named by a META-INF/mods.toml on the classpath: constructs its @Mod class and
     * registers its subscriber classes for this side. Returns them by bus.
     */
    public static Map<Mod.EventBusSubscriber.Bus, List<Class<?>>> load(Dist dist) throws Exception {
        Map<Mod.EventBusSubscriber.Bus, List<Class<?>>> registered = new EnumMap<>(Mod.EventBusSubscriber.Bus.class);
        ClassLoader loader = ModLoader.class.getClassLoader();
        for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Path tomlPath = Path.of(toml.toURI());
            List<Class<?>> classes = classesUnder(tomlPath.getParent().getParent(), loader);
            Matcher modIds = MOD_ID.matcher(Files.readString(tomlPath));
            while (modIds.find()) {
                String modId = modIds.group(1);
                IEventBus modBus = new EventBus();
                for (Class<?> c : classes) {
                    Mod mod = c.getAnnotation(Mod.class);
                    if (mod != null && mod.value().equals(modId)) c.getDeclaredConstructor().newInstance();
                }
                for (Class<?> c : classes) {
                    Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                    if (sub == null || !sub.modid().equals(modId) || !Arrays.asList(sub.value()).contains(dist)) continue;
                    (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
                    registered.computeIfAbsent(sub.bus(), b -> new ArrayList<>()).add(c);
                }
                if (dist == Dist.CLIENT) modBus.post(new FMLClientSetupEvent());
            }
        }
        return registered;
    }

    private static List<Class<?>> classesUnder(Path root, ClassLoader loader) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        return classes;
    }
}
