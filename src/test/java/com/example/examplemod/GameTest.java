package com.example.examplemod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** Starts the stand-in client with the mod loaded, once per test class; what it prints is kept. */
abstract class GameTest {
    static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    static Minecraft mc;
    static ServerLevel level;
    static ServerPlayer player;

    @BeforeAll
    static void startGame(@TempDir File gameDir) throws Exception {
        System.setOut(new PrintStream(printed, true));
        mc = new Minecraft(gameDir);
        ModLoader.load(Dist.CLIENT);
        level = mc.getSingleplayerServer().overworld();
        player = mc.getSingleplayerServer().getPlayerList().getPlayers().get(0);
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) mc.tick();
    }

    /** Jumps to the given time of the next day. */
    static void jumpTo(long timeOfDay) {
        level.setDayTime((level.getDayTime() / 24000 + 1) * 24000 + timeOfDay);
    }
}
