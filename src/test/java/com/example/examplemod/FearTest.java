/*
 * Drives fear, read from ScaryAmbience.getFearLevel, through darkness, daylight, lamp light and
 * pause on the world shared through GameTest, and listens for sounds in the captured console
 * output. The player stands at y 64 under a stone block at y 67, so the spot is shaded. Each test
 * first calls calmDown so that it starts from no fear, whichever test ran before.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;

class FearTest extends GameTest {
    private static final String HEARTBEAT = "entity.iron_golem.hurt";

    @BeforeAll
    static void standUnderAStoneRoof() {
        player.setPos(0.5, 64, 0.5);
        level.setBlockAndUpdate(new BlockPos(0, 67, 0), Blocks.STONE.defaultBlockState());
    }

    @Test
    void fearBuildsInTheDarkAtNightWithAHeartbeatAndScaresAndFadesInLight() {
        calmDown();
        jumpTo(14000);
        tick(300);
        // 300 dark night ticks give 0.6, a rise of 0.002 a tick, and the heartbeat has not played
        // yet.
        assertEquals(0.6f, ScaryAmbience.getFearLevel(), 1e-3);
        assertFalse(printed.toString().contains(HEARTBEAT));
        tick(200);
        // 200 more ticks at 0.002 a tick bring fear to its top of 1, and by then the heartbeat has
        // played.
        assertEquals(1f, ScaryAmbience.getFearLevel(), 1e-3);
        assertTrue(printed.toString().contains(HEARTBEAT));

        // The first scare comes when 20000 fearful ticks have counted down; jumps keep it night.
        for (int i = 0; i < 4; i++) {
            assertEquals(0, scares());
            // Each pass restarts at 14000, so 5000 ticks end at 19000, still night; the check
            // above allows no scare before the fourth pass has finished.
            jumpTo(14000);
            tick(5000);
        }
        assertTrue(scares() > 0);

        // The open sky is dark at night too; daylight lets fear fade.
        level.setBlockAndUpdate(new BlockPos(0, 67, 0), Blocks.AIR.defaultBlockState());
        tick(100);
        assertEquals(1f, ScaryAmbience.getFearLevel(), 1e-3);
        jumpTo(6000);
        tick(100);
        // Daylight takes 0.5 off in 100 ticks, a fade of 0.005 a tick.
        assertEquals(0.5f, ScaryAmbience.getFearLevel(), 1e-3);
        level.setBlockAndUpdate(new BlockPos(0, 67, 0), Blocks.STONE.defaultBlockState());
    }

    @Test
    void dimLightCapsFearAtPointSixAndPauseFreezesIt() {
        calmDown();
        jumpTo(14000);
        tick(500);
        BlockPos lamp = new BlockPos(3, 64, 0);
        level.setBlockAndUpdate(lamp, Blocks.LIGHT.defaultBlockState().setValue(LightBlock.LEVEL, 9));
        tick(1);
        // The fear of 1 built over 500 ticks drops to the 0.6 cap within one tick of a level 9
        // light three blocks away.
        assertEquals(0.6f, ScaryAmbience.getFearLevel());

        mc.pauseGame();
        level.setBlockAndUpdate(lamp, Blocks.AIR.defaultBlockState());
        tick(50);
        assertEquals(0.6f, ScaryAmbience.getFearLevel());
        mc.setScreen(null);
        tick(50);
        // Unpaused, 50 dark ticks add 50 x 0.002 = 0.1 to the 0.6 that the pause held.
        assertEquals(0.7f, ScaryAmbience.getFearLevel(), 1e-3);
    }

    /**
     * Counts sound lines other than the heartbeat; printed is static and never cleared, so this
     * counts everything since the game started.
     */
    private static long scares() {
        return printed.toString().lines().filter(l -> l.contains("[sound]") && !l.contains(HEARTBEAT)).count();
    }

    /** A day lets any fear fade to 0. */
    private static void calmDown() {
        jumpTo(6000);
        tick(200);
    }
}
