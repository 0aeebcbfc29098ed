// Stand-in for Minecraft's client (no Minecraft here): a singleplayer game with its integrated server,
// ticks, a frame's fog events and screens; no renderer, no sound device, no world generation.
package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    /** The GUI size that screens are laid out in. */
    public static final int GUI_WIDTH = 640;
    public static final int GUI_HEIGHT = 360;

    private static Minecraft instance;

    public final File gameDirectory;
    public final Options options = new Options();
    public final Font font = new Font();
    private final MinecraftServer server = new MinecraftServer();
    public ClientLevel level;
    public LocalPlayer player;
    public Screen screen;

    /** What the renderer took from the last frame's fog events: planes in blocks, colour as RGB 0..1. */
    public float fogStart;
    public float fogEnd;
    public float[] fogColor;

    /** Starts the client in a singleplayer world with one player. */
    public Minecraft(File gameDirectory) {
        instance = this;
        this.gameDirectory = gameDirectory;
        ServerPlayer serverPlayer = new ServerPlayer(server.overworld());
        server.getPlayerList().placeNewPlayer(serverPlayer);
        level = new ClientLevel(server.overworld());
        player = new LocalPlayer(serverPlayer);
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public MinecraftServer getSingleplayerServer() {
        return server;
    }

    /** A pause screen stops the integrated server. */
    public boolean isPaused() {
        return screen != null && screen.isPauseScreen();
    }

    public void tick() {
        if (!isPaused()) server.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Sets the fog of one frame: vanilla's far plane is the render distance. */
    public void renderFrame() {
        float far = options.renderDistance().get() * 16f;
        ViewportEvent.RenderFog fog = new ViewportEvent.RenderFog(far * 0.75f, far);
        boolean modded = MinecraftForge.EVENT_BUS.post(fog);
        fogStart = modded ? fog.getNearPlaneDistance() : far * 0.75f;
        fogEnd = modded ? fog.getFarPlaneDistance() : far;
        ViewportEvent.ComputeFogColor color = new ViewportEvent.ComputeFogColor(0.75f, 0.85f, 1f);
        MinecraftForge.EVENT_BUS.post(color);
        fogColor = new float[] { color.getRed(), color.getGreen(), color.getBlue() };
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, GUI_WIDTH, GUI_HEIGHT);
    }

    public void pauseGame() {
        setScreen(new PauseScreen());
    }

    /** Draws the open screen to <gameDir>/screenshots/<name>.png, at twice the GUI size. */
    public File saveScreenshot(String name) throws IOException {
        BufferedImage image = new BufferedImage(GUI_WIDTH * 2, GUI_HEIGHT * 2, BufferedImage.TYPE_INT_RGB);
        GuiGraphics g = new GuiGraphics(image, 2);
        g.fill(0, 0, GUI_WIDTH, GUI_HEIGHT, 0xFF3C5A78);
        screen.render(g, 0, 0, 1f);
        File file = new File(gameDirectory, "screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
        return file;
    }
}
