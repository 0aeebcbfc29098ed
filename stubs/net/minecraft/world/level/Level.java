// Stand-in for Minecraft's Level (no Minecraft here): a block store with no world generation.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public abstract class Level {
    private final Map<BlockPos, BlockState> blocks;
    protected final Set<Long> chunks;
    private final long[] dayTime;

    protected Level() {
        this(new HashMap<>(), new HashSet<>(), new long[1]);
    }

    /** Shares the blocks, chunks and time of another level, as the client does in singleplayer. */
    protected Level(Level shared) {
        this(shared.blocks, shared.chunks, shared.dayTime);
    }

    private Level(Map<BlockPos, BlockState> blocks, Set<Long> chunks, long[] dayTime) {
        this.blocks = blocks;
        this.chunks = chunks;
        this.dayTime = dayTime;
    }

    /** Raw: does not wrap at 24000. */
    public long getDayTime() {
        return dayTime[0];
    }

    public void setDayTime(long time) {
        dayTime[0] = time;
    }

    /** Noon (6000) gives 0.0, midnight (18000) 0.5. */
    public float getTimeOfDay(float partialTick) {
        float t = (getDayTime() % 24000L + partialTick) / 24000f - 0.25f;
        return t < 0f ? t + 1f : t;
    }

    /** How much the sky light is lowered at this time of day: 0 by day, 11 at night. */
    public int getSkyDarken() {
        double sunHeight = Math.cos(getTimeOfDay(0f) * 2 * Math.PI);
        return (int) Math.round(11 * Math.min(1, Math.max(0, 0.5 - 2 * sunHeight)));
    }

    public int getMinY() {
        return -64;
    }

    public int getMaxY() {
        return 319;
    }

    public boolean hasChunk(int x, int z) {
        return chunks.contains(ChunkPos.asLong(x, z));
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (state.isAir()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos.immutable(), state);
        }
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, 3);
    }

    /** One above the highest block of the column that blocks motion. */
    public int getHeight(Heightmap.Types type, int x, int z) {
        for (int y = getMaxY(); y >= getMinY(); y--) {
            if (getBlockState(new BlockPos(x, y, z)).blocksMotion()) return y + 1;
        }
        return getMinY();
    }

    /** SKY: 15 under open sky, else 0. BLOCK: the brightest light block less its distance. */
    public int getBrightness(LightLayer layer, BlockPos pos) {
        if (layer == LightLayer.SKY) {
            return pos.getY() >= getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos.getX(), pos.getZ()) ? 15 : 0;
        }
        int light = 0;
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            if (!e.getValue().is(Blocks.LIGHT)) continue;
            BlockPos p = e.getKey();
            int distance = Math.abs(p.getX() - pos.getX()) + Math.abs(p.getY() - pos.getY()) + Math.abs(p.getZ() - pos.getZ());
            light = Math.max(light, e.getValue().getValue(LightBlock.LEVEL) - distance);
        }
        return light;
    }
}
