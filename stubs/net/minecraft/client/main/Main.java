// Stand-in for the game's start (no Minecraft here): loads the mods as Forge's runClient does and plays
// one short scripted session, printing each step.
package net.minecraft.client.main;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.example.examplemod.ClientFog;
import com.example.examplemod.ModSettings;
import com.example.examplemod.ScaryAmbience;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.common.Mod;

public class Main {
    /**
     * Unlike the game's Main, which parses many launch options and runs until the window closes,
     * this one plays a fixed scripted session and then returns.
     */
    public static void main(String[] args) throws Exception {
        // The game directory is read only when --gameDir is the first argument, and it defaults to
        // run, where the game's Main defaults to the current directory.
        File gameDir = new File(args.length > 1 && args[0].equals("--gameDir") ? args[1] : "run");
        System.out.println("Starting the client and its integrated server in " + gameDir);
        Minecraft mc = new Minecraft(gameDir);

        System.out.println("Loading mods; registered handlers by bus and side:");
        Map<Mod.EventBusSubscriber.Bus, List<Class<?>>> handlers = ModLoader.load(Dist.CLIENT);
        handlers.forEach((bus, classes) -> classes.forEach(c -> System.out.println("  " + bus + " "
                + c.getSimpleName() + " " + Arrays.toString(c.getAnnotation(Mod.EventBusSubscriber.class).value()))));
        System.out.println("Settings read from " + new File(gameDir, "config") + ":");
        printSettings();

        ServerLevel level = mc.getSingleplayerServer().overworld();
        ServerPlayer player = mc.getSingleplayerServer().getPlayerList().getPlayers().get(0);
        System.out.println("A flat chunk of grass blocks with plants on it, at day time 11900");
        level.setDayTime(11900);
        Block[] plants = { Blocks.SHORT_GRASS, Blocks.TALL_GRASS, Blocks.DANDELION, Blocks.POPPY };
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                level.setBlockAndUpdate(new BlockPos(x, 64, z), Blocks.GRASS_BLOCK.defaultBlockState());
                if ((x + z) % 3 == 0) level.setBlockAndUpdate(new BlockPos(x, 65, z), plants[(x * z) % 4].defaultBlockState());
            }
        }
        System.out.println("  plants before loading: " + countPlants(level));
        level.loadChunk(0, 0);
        mc.tick();
        System.out.println("  plants a tick after loading: " + countPlants(level));

        System.out.println("The player stands at (8.5, 65, 8.5) and takes a torch");
        player.setPos(8.5, 65, 8.5);
        player.mainHandItem = new ItemStack(Items.TORCH);
        BlockPos head = new BlockPos(8, 66, 8);
        for (int i = 0; i < 4; i++) {
            mc.tick();
            System.out.println("  light at head height " + head + ": " + describe(level.getBlockState(head)));
        }
        player.mainHandItem = ItemStack.EMPTY;
        mc.tick();
        System.out.println("  torch put away: " + describe(level.getBlockState(head)));

        System.out.println("Night falls at 13000 (darkness, fog in blocks, fog colour, gamma)");
        for (int i = 1; i <= 1800; i++) {
            mc.tick();
            if (i % 200 == 0) printNight(mc);
        }

        System.out.println("Under a stone roof at night: fear and the sounds it plays");
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) level.setBlockAndUpdate(new BlockPos(x, 68, z), Blocks.STONE.defaultBlockState());
        }
        for (int i = 1; i <= 600; i++) {
            mc.tick();
            if (i % 100 == 0) printNight(mc);
        }

        System.out.println("Pause, and click the mod's button at the bottom right of the pause screen");
        mc.pauseGame();
        mc.screen.mouseClicked(Minecraft.GUI_WIDTH - 10, Minecraft.GUI_HEIGHT - 10, 0);
        System.out.println("  open: " + mc.screen.getClass().getSimpleName() + ", game paused: " + mc.isPaused());
        System.out.println("  saved " + mc.saveScreenshot("settings"));
        // The sliders run from x 220 to 420, at y 130, 160 and 190.
        drag(mc, 130, 320, 360);
        drag(mc, 160, 320, 250);
        drag(mc, 190, 320, 500);
        System.out.println("  dragged each slider, and clicked Dyn Light:");
        mc.screen.mouseClicked(260, 230, 0);
        printSettings();
        System.out.println("Done");
        mc.screen.mouseClicked(320, 278, 0);
        for (File file : new File(gameDir, "config").listFiles()) {
            System.out.println("  saved " + file + ":\n" + Files.readString(file.toPath()));
        }
        mc.tick();
        System.out.println("  a tick later the game's render distance option is " + mc.options.renderDistance().get());
    }

    /** A left-button drag along a slider, whose top is at y. */
    private static void drag(Minecraft mc, int y, int fromX, int toX) {
        mc.screen.mouseClicked(fromX, y + 7, 0);
        mc.screen.mouseDragged(toX, y + 7, 0, toX - fromX, 0);
        mc.screen.mouseReleased(toX, y + 7, 0);
    }

    private static int countPlants(ServerLevel level) {
        int count = 0;
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                BlockState state = level.getBlockState(new BlockPos(x, 65, z));
                if (state.is(Blocks.SHORT_GRASS) || state.is(Blocks.TALL_GRASS) || state.is(BlockTags.FLOWERS)) count++;
            }
        }
        return count;
    }

    private static String describe(BlockState state) {
        return state.is(Blocks.LIGHT) ? "light block, level " + state.getValue(LightBlock.LEVEL) : "no light block";
    }

    private static void printNight(Minecraft mc) {
        mc.renderFrame();
        System.out.printf("  time %d: darkness %.2f, fear %.2f, fog %.1f to %.1f, colour %.2f %.2f %.2f, gamma %.2f%n",
                mc.level.getDayTime(), ClientFog.getIntensity(), ScaryAmbience.getFearLevel(), mc.fogStart, mc.fogEnd,
                mc.fogColor[0], mc.fogColor[1], mc.fogColor[2], mc.options.gamma().get());
    }

    private static void printSettings() {
        System.out.printf("  day fog %.1f, night fog %.1f, render distance %d, dynamic light %s, no stars %s, flickering %s%n",
                ModSettings.dayFogDistance, ModSettings.nightFogDistance, ModSettings.renderDistance,
                ModSettings.dynamicLightEnabled, ModSettings.noStarsEnabled, ModSettings.flickeringLightEnabled);
    }
}
