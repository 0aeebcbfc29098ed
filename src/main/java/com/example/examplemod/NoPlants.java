/*
 * Strips short grass, tall grass and blocks tagged as flowers from the surface of server chunks as
 * they load. The load handler only queues the level and the chunk position. At the end of each
 * server tick the shared concurrent queue is polled, and up to four chunks that are still loaded
 * are cleared. Each of those chunks is scanned column by column in a short band around the
 * MOTION_BLOCKING_NO_LEAVES height.
 */
package com.example.examplemod;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "examplemod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class NoPlants {

    // Scan window around surface (cheap)
    private static final int SCAN_DOWN = 6;   // catch buried grass/flowers a bit
    private static final int SCAN_UP   = 3;   // catch tall grass/flowers on surface

    // Queue to avoid work during load event
    private static final Queue<PendingChunk> PENDING = new ConcurrentLinkedQueue<>();
    /**
     * Counts only chunks actually cleared; entries for chunks already unloaded are dropped without
     * counting.
     */
    private static final int MAX_PER_TICK = 4; // boşaltma hızı

    private record PendingChunk(ServerLevel level, ChunkPos pos) {}

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        // Client levels and chunks that are not full LevelChunk instances are ignored.
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        if (!(event.getChunk() instanceof LevelChunk)) return;

        // Bloğu yükleme olayında değiştirme; sıraya al
        PENDING.add(new PendingChunk(level, event.getChunk().getPos()));
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        int processed = 0;
        while (processed < MAX_PER_TICK) {
            PendingChunk pc = PENDING.poll();
            if (pc == null) break;

            ServerLevel level = pc.level();
            ChunkPos cp = pc.pos();

            // A chunk unloaded since it was queued is dropped, not requeued.
            if (!level.hasChunk(cp.x, cp.z)) continue;

            clearPlants(level, cp);
            processed++;
        }
    }

    /**
     * Scans the 16 by 16 columns of the chunk; each band is at most 10 blocks high, so a chunk
     * takes up to 2560 block reads.
     */
    private static void clearPlants(ServerLevel level, ChunkPos cp) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        int minX = cp.getMinBlockX();
        int maxX = cp.getMaxBlockX();
        int minZ = cp.getMinBlockZ();
        int maxZ = cp.getMaxBlockZ();

        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                // En üst katı olmayan blok (yaklaşık yüzey)
                int topY = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);

                // The band is clamped to the level's height range; e.g. a height of 70 scans 64 to
                // 73.
                int y0 = Math.max(level.getMinY(), topY - SCAN_DOWN);
                int y1 = Math.min(level.getMaxY(), topY + SCAN_UP);

                for (int y = y0; y <= y1; y++) {
                    pos.set(x, y, z);
                    BlockState state = level.getBlockState(pos);

                    // Grass and flowers do not block motion, so they sit at or above the heightmap
                    // value, in the upper part of the band.
                    boolean remove =
                            state.is(Blocks.SHORT_GRASS)
                            || state.is(Blocks.TALL_GRASS)
                            || state.is(BlockTags.FLOWERS);
                    if (remove) {
                        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 18);
                    }
                }
            }
        }
    }
}
