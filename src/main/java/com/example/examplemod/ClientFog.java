/*
 * Keeps a client-side night darkness level and uses it to draw the fog closer and darken its
 * colour. The end-of-tick handler moves darknessLevel toward MAX_DARKNESS inside the night window
 * and toward zero outside it, and snaps instead when the raw day time jumps. The two fog handlers
 * only read that level, together with ScaryAmbience.getFearLevel() and the chunk distances in
 * ModSettings. The static state is never reset, so it carries into the next world.
 */
package com.example.examplemod;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "examplemod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientFog {
    // 0..MAX_DARKNESS, exposed as 0..1 through getIntensity()
    private static float darknessLevel = 0f;

    // Unitless accumulator
    private static final float MAX_DARKNESS = 1000f;
    /**
     * Added or removed once per tick, so a full fade from 0 to 1000 takes about 667 ticks.
     */
    private static final float FADE_SPEED = 1.5f;

    // Track raw daytime to detect jumps (e.g. /time set)
    private static long lastRawDayTime = -1L;

    public static float getIntensity() {
        return darknessLevel / MAX_DARKNESS; // 0..1
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // START and END both fire each tick, and only END steps the level, so it moves once per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null) return;

        // Use RAW daytime (unbounded). Detect big forward or backward jumps.
        long rawTime = mc.level.getDayTime(); // not % 24000
        long dayTime = rawTime % 24000L;

        // Night window: 13000..23000 inclusive
        boolean isNight = dayTime >= 13000L && dayTime <= 23000L;

        boolean forcedJump = false;
        // A stored -1 means there was no earlier tick, so the first tick fades rather than snaps.
        if (lastRawDayTime >= 0L) {
            long delta = rawTime - lastRawDayTime;
            // Treat > 20 ticks or going backwards as forced/non-smooth
            forcedJump = delta > 20L || delta < 0L;
        }
        lastRawDayTime = rawTime;

        // Example: the time jumping from 6000 to 14000 gives a delta of 8000, so darkness goes
        // straight to 1000; a frozen clock gives a delta of 0 and keeps fading.
        if (forcedJump) {
            // Snap instantly to night if landed in night window, else snap to 0
            darknessLevel = isNight ? MAX_DARKNESS : 0f;
        } else {
            if (isNight) {
                darknessLevel = Math.min(MAX_DARKNESS, darknessLevel + FADE_SPEED);
            } else {
                darknessLevel = Math.max(0f, darknessLevel - FADE_SPEED);
            }
        }
    }

    @SubscribeEvent
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return;

        float intensity = darknessLevel / MAX_DARKNESS;        // 0..1 night fade
        float fear = ScaryAmbience.getFearLevel();
        float dayFogChunks   = ModSettings.dayFogDistance;
        float nightFogChunks = ModSettings.nightFogDistance;

        // Fear additionally reduces Fog
        float fearPull = fear * 0.5f;

        // With the defaults 6 and 3 and intensity 0.5 this is 4.5 chunks; a fear of 1 halves it to
        // 2.25, and the floor keeps it at 0.5 or more.
        float currentFogChunks = dayFogChunks + (nightFogChunks - dayFogChunks) * intensity;
        currentFogChunks *= (1f - fearPull);
        currentFogChunks = Math.max(0.5f, currentFogChunks);

        // Convert once: 1 chunk = 16 blocks
        float renderEnd = currentFogChunks * 16.0f;

        float fogStart = 1.5f * (1.0f - intensity * 0.8f);
        fogStart *= (1.0f - fear * 0.5f);
        fogStart = Math.max(0.5f, fogStart);

        float fogEnd = renderEnd * 0.9f;
        // Keeps the far plane at least a block past the near one; 4.5 chunks is 72 blocks, which
        // gives 64.8.
        fogEnd = Math.max(fogEnd, fogStart + 1.0f);

        event.setNearPlaneDistance(fogStart);
        event.setFarPlaneDistance(fogEnd);

        // Cancelling is what makes Forge use the distances set above.
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onFogColor(ViewportEvent.ComputeFogColor event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return;

        float intensity = darknessLevel / MAX_DARKNESS;
        float fear = ScaryAmbience.getFearLevel();

        // Fear slightly enhances darkening
        float totalDark = Math.min(1f, intensity + fear * 0.3f);
        if (totalDark <= 0f) return;

        float redMult   = 1f - totalDark * (1f - fear * 0.08f);
        float greenMult = 1f - totalDark;
        float blueMult  = 1f - totalDark * (1f + fear * 0.05f);

        // Blue can fall below zero (totalDark 1 and fear 1 give -0.05), hence the floor. Intensity
        // 0.5 with fear 1 gives factors near 0.26, 0.2 and 0.16, a reddish dark tint.
        event.setRed(event.getRed() * Math.max(0f, redMult));
        event.setGreen(event.getGreen() * Math.max(0f, greenMult));
        event.setBlue(event.getBlue() * Math.max(0f, blueMult));
    }
}
