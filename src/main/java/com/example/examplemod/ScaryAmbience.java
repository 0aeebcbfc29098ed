package com.example.examplemod;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.LightLayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * This is client-only. All state is static, and nothing here resets it, so fear and countdowns
 * carry over between worlds.
 */
@Mod.EventBusSubscriber(modid = "examplemod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ScaryAmbience {

    private static final Random RANDOM = new Random();

    private static int tickCounter = 0;
    /**
     * 20000 ticks is about 16.7 minutes at 20 ticks per second. It counts down only on ticks where
     * fear is above 0.05.
     */
    private static int nextScareDelay = 20 * 1000; // initial delay, ~17 min
    private static float fearLevel = 0.0f;
    private static int heartbeatCooldown = 0;
    private static boolean inDarkness = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null) return;

        // Don't trigger during pause menu
        if (mc.isPaused()) return;

        LocalPlayer player = mc.player;
        BlockPos pos = player.blockPosition();

        tickCounter++;

        // Track light level at player position
        int skyLight = mc.level.getBrightness(LightLayer.SKY, pos) - mc.level.getSkyDarken();
        int blockLight = mc.level.getBrightness(LightLayer.BLOCK, pos);
        // Sky light is lowered by the sky's darkening at this time of day. This takes the brighter
        // of sky and block light, so the total is in the range 0 to 15.
        int totalLight = Math.max(skyLight, blockLight);

        // Check if it's night
        long dayTime = mc.level.getDayTime() % 24000;
        // getDayTime keeps counting past 24000, so the modulo gives the time of day. Both ends of
        // the night window are inclusive.
        boolean isNight = dayTime >= 13000 && dayTime <= 23000;

        // 1. Darkness fear builds gradually
        if (totalLight <= 4 && isNight) {
            // Starting from 0, fear reaches 1.0 after 500 ticks (25 s) of deep darkness at night.
            fearLevel = Math.min(1.0f, fearLevel + 0.002f);
            inDarkness = true;
        } else if (totalLight <= 7 && isNight) {
            // The 0.6 cap also pulls a higher fear straight down to 0.6 once light rises into the
            // 5 to 7 range.
            fearLevel = Math.min(0.6f, fearLevel + 0.001f);
            inDarkness = true;
        } else {
            // Fear decays from 1.0 to 0 in 200 ticks (10 s). At 0.05 or below, the early return
            // also freezes the heartbeat cooldown and the scare countdown.
            fearLevel = Math.max(0.0f, fearLevel - 0.005f);
            inDarkness = false;
        }

        // Don't play anything if not scared enough
        if (fearLevel <= 0.05f) return;

        // 2. Heartbeat when very scared (fearLevel > 0.7)
        if (fearLevel > 0.7f && heartbeatCooldown <= 0) {
            // Very quiet, low pitch - like a distant heartbeat
            player.playSound(SoundEvents.IRON_GOLEM_HURT,
                    0.15f * fearLevel,
                    0.3f); // Low pitch
            // The cooldown is set and then decremented on the same tick, so beats repeat every 15
            // or 25 ticks.
            heartbeatCooldown = fearLevel > 0.9f ? 15 : 25; // Faster when more scared
        }
        if (heartbeatCooldown > 0) heartbeatCooldown--;

        // 3. Random scary ambient sounds - interval decreases with fear level
        nextScareDelay--;
        if (nextScareDelay <= 0) {
            playScare(mc, player);
            // Fear makes scares come more frequently
            int minDelay = (int)(100 * (1.0f - fearLevel * 0.7f));  // 100 ticks (5s) -> 30 ticks (1.5s)
            int maxDelay = (int)(400 * (1.0f - fearLevel * 0.5f));  // 400 ticks (20s) -> 200 ticks (10s)
            // For example, at fear 0.5 the minimum is 65 and the maximum is 300, giving a delay of
            // 65 to 299. Math.max keeps the nextInt bound positive.
            nextScareDelay = minDelay + RANDOM.nextInt(Math.max(1, maxDelay - minDelay));
        }
    }

    /**
     * Volume scales directly with fearLevel, which is always above 0.05 when this runs.
     */
    private static void playScare(Minecraft mc, LocalPlayer player) {
        // Very subtle sounds - whispers and atmosphere
        float vol = fearLevel;

        // Each case has a 1 in 10 chance. A gated case may play nothing, but the delay has already
        // been reset, so that slot is spent.
        int scareType = RANDOM.nextInt(10);
        switch (scareType) {
            // .value() is needed where the SoundEvents constant is a holder rather than a plain
            // SoundEvent.
            case 0:
                // Subtle cave ambience - not a scare, just unsettling
                player.playSound(SoundEvents.AMBIENT_CAVE.value(),
                        0.4f * vol, 0.6f + RANDOM.nextFloat() * 0.3f);
                break;
            case 1:
                // Quiet thunder rumble
                player.playSound(SoundEvents.LIGHTNING_BOLT_THUNDER,
                        0.1f * vol, 0.2f);
                break;
            case 2:
                // Enderman stare - sounds like whispers
                if (fearLevel > 0.5f) {
                    player.playSound(SoundEvents.ENDERMAN_STARE,
                            0.2f * vol, 0.5f);
                }
                break;
            case 3:
                // Warden heartbeat - very distant
                if (fearLevel > 0.6f) {
                    player.playSound(SoundEvents.WARDEN_HEARTBEAT,
                            0.3f * vol, 0.8f);
                }
                break;
            case 4:
                // Ghast scream from distance
                player.playSound(SoundEvents.GHAST_SCREAM,
                        0.08f * vol, 0.4f);
                break;
            case 5:
                // Wind howling through dark places
                player.playSound(SoundEvents.AMBIENT_SOUL_SAND_VALLEY_MOOD.value(),
                        0.3f * vol, 0.7f);
                break;
            case 6:
                // Sculk shriek - very quiet
                if (fearLevel > 0.4f) {
                    player.playSound(SoundEvents.SCULK_SHRIEKER_SHRIEK,
                            0.05f * vol, 0.3f);
                }
                break;
            case 7:
                // Quiet Warden growl
                if (fearLevel > 0.8f) {
                    player.playSound(SoundEvents.WARDEN_ROAR,
                            0.06f * vol, 0.3f);
                }
                break;
            case 8:
                // Respawn anchor depleting - unsettling
                player.playSound(SoundEvents.RESPAWN_ANCHOR_DEPLETE.value(),
                        0.15f * vol, 0.3f);
                break;
            case 9:
                // Phantom bite - distant
                if (fearLevel > 0.3f) {
                    player.playSound(SoundEvents.PHANTOM_BITE,
                            0.15f * vol, 0.5f);
                }
                break;
        }
    }

    // Getter for other systems to use fear level
    public static float getFearLevel() {
        return fearLevel;
    }

    public static boolean isInDarkness() {
        return inDarkness;
    }
}
