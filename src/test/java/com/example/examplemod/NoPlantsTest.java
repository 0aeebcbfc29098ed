/*
 * Checks NoPlants, which on server ticks strips the plants near the surface of newly loaded
 * chunks. Each chunk gets grass at y 64 and one of three plants at y 65, placed along z 1 before
 * the chunk is loaded. The chunks that have not been cleared yet carry over to the next tick.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

class NoPlantsTest extends GameTest {
    private static final List<Block> PLANTS = List.of(Blocks.SHORT_GRASS, Blocks.TALL_GRASS, Blocks.DANDELION);

    @Test
    void loadedChunksLoseTheirSurfacePlantsAtMostFourChunksATick() {
        IntStream.range(0, 6).forEach(NoPlantsTest::loadChunkWithPlants);
        tick(1);
        // After one tick the first four chunks are cleared, and the fifth and sixth still keep all
        // 3 plants.
        assertEquals(List.of(0, 0, 0, 0, 3, 3), IntStream.range(0, 6).mapToObj(NoPlantsTest::plants).toList());
        tick(1);
        assertEquals(List.of(0, 0), IntStream.range(4, 6).mapToObj(NoPlantsTest::plants).toList());
    }

    @Test
    void skipsChunksUnloadedBeforeTheirTurnAndPlantsOutsideTheWindow() {
        // Stone at y 64 puts the surface at 65: the window is 59 to 68.
        level.setBlockAndUpdate(new BlockPos(160, 64, 0), Blocks.STONE.defaultBlockState());
        // Poppies just outside and just inside each end of the window at x 160, where the stone
        // sits.
        for (int y : new int[] { 58, 59, 68, 69 }) {
            level.setBlockAndUpdate(new BlockPos(160, y, 0), Blocks.POPPY.defaultBlockState());
        }
        IntStream.range(10, 15).forEach(NoPlantsTest::loadChunkWithPlants);
        // Chunk 11 is unloaded after it is queued but before the tick.
        level.unloadChunk(11, 0);
        tick(1);
        // Four chunks are cleared in one tick even though five were queued, so the skipped chunk
        // 11, which keeps its 3 plants, does not take up one of the four.
        assertEquals(List.of(0, 3, 0, 0, 0), IntStream.range(10, 15).mapToObj(NoPlantsTest::plants).toList());
        // Only the poppies at 59 and 68, inside the window, are removed.
        assertEquals(List.of(true, false, false, true), IntStream.of(58, 59, 68, 69)
                .mapToObj(y -> level.getBlockState(new BlockPos(160, y, 0)).is(Blocks.POPPY)).toList());
    }

    /** Three plants on grass blocks in chunk (x, 0), then the server loads it. */
    private static void loadChunkWithPlants(int chunkX) {
        for (int i = 0; i < PLANTS.size(); i++) {
            // Block x of chunk c starts at c x 16; the plants go at x + 1, x + 2 and x + 3.
            level.setBlockAndUpdate(new BlockPos(chunkX * 16 + 1 + i, 64, 1), Blocks.GRASS_BLOCK.defaultBlockState());
            level.setBlockAndUpdate(new BlockPos(chunkX * 16 + 1 + i, 65, 1), PLANTS.get(i).defaultBlockState());
        }
        level.loadChunk(chunkX, 0);
    }

    private static int plants(int chunkX) {
        return (int) IntStream.range(0, PLANTS.size())
                .filter(i -> !level.getBlockState(new BlockPos(chunkX * 16 + 1 + i, 65, 1)).isAir()).count();
    }
}
