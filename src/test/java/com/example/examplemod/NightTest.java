/*
 * Checks the night darkness that ClientFog.getIntensity reports, the fog planes and colour that
 * renderFrame takes from the fog events, and the gamma limits. A level 15 light at the player's
 * feet keeps fear out of these figures.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;

class NightTest extends GameTest {
    private static final float[] VANILLA_COLOR = { 0.75f, 0.85f, 1f };

    /** A lit spot keeps fear, which pulls the fog in further, out of these figures. */
    @BeforeAll
    static void standInTheLight() {
        level.setBlockAndUpdate(player.blockPosition(), Blocks.LIGHT.defaultBlockState().setValue(LightBlock.LEVEL, 15));
    }

    @Test
    void darknessRisesAtNightPullsInTheFogAndFallsByDay() {
        // A jump into the day snaps darkness to 0; night begins 20 ticks later.
        jumpTo(12980);
        tick(20);
        assertEquals(0.0015f, ClientFog.getIntensity(), 1e-5);
        tick(99);
        // 0.0015 a tick: one tick gives 0.0015, and 100 ticks give 0.15.
        assertEquals(0.15f, ClientFog.getIntensity(), 1e-4);
        mc.renderFrame();
        // At 0.15 the near plane is 1.5 x (1 - 0.12) = 1.32 blocks.
        assertEquals(1.5f * (1 - 0.15f * 0.8f), mc.fogStart, 1e-3);
        // Distances are in chunks, 6 by day and 3 at full night, so at 0.15 this is 5.55 x 16 x
        // 0.9 = 79.92 blocks.
        assertEquals((6 - 3 * 0.15f) * 16 * 0.9f, mc.fogEnd, 1e-2);
        // Each channel of the vanilla colour is scaled by 1 - 0.15.
        assertArrayEquals(new float[] { 0.75f * 0.85f, 0.85f * 0.85f, 0.85f }, mc.fogColor, 1e-4f);

        tick(567);
        // 667 night ticks at 0.0015 pass 1, and the value is held at 1.
        assertEquals(1f, ClientFog.getIntensity());
        mc.renderFrame();
        assertEquals(0.5f, mc.fogStart);
        assertEquals(3 * 16 * 0.9f, mc.fogEnd, 1e-3);

        // Night ends after 23000.
        level.setDayTime(level.getDayTime() / 24000 * 24000 + 22990);
        tick(20);
        // 20 ticks from 22990 reach 23010; 0.985 fits a fall of 0.0015 a tick over the 10 ticks
        // past 23000.
        assertEquals(1f - 0.015f, ClientFog.getIntensity(), 1e-4);
    }

    @Test
    void jumpsSnapTheDarknessAndTheFogHasAFloor() {
        jumpTo(18000);
        tick(1);
        assertEquals(1f, ClientFog.getIntensity());
        ModSettings.nightFogDistance = 0.1f;
        mc.renderFrame();
        // A night distance of 0.1 chunks is raised to 0.5, giving 7.2 blocks.
        assertEquals(0.5f * 16 * 0.9f, mc.fogEnd, 1e-3);
        ModSettings.nightFogDistance = 3f;

        // Backwards into the day: no darkness, no fear, the vanilla colour.
        level.setDayTime(level.getDayTime() - 12000);
        tick(1);
        assertEquals(0f, ClientFog.getIntensity());
        mc.renderFrame();
        assertArrayEquals(VANILLA_COLOR, mc.fogColor);
    }

    @Test
    void gammaIsForcedToZeroAtNightAndCappedByDay() {
        jumpTo(6000);
        mc.options.gamma().set(1.0);
        tick(1);
        // By day a gamma of 1.0 is cut to 0.15, while 0.1, which is below that, is left alone.
        assertEquals(0.15, mc.options.gamma().get());
        mc.options.gamma().set(0.1);
        tick(1);
        assertEquals(0.1, mc.options.gamma().get());
        jumpTo(18000);
        tick(1);
        assertEquals(0.0, mc.options.gamma().get());
    }
}
