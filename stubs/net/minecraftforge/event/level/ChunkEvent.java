// Stand-in for Forge's ChunkEvent (no Forge here).
package net.minecraftforge.event.level;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.eventbus.api.Event;

public class ChunkEvent extends Event {
    private final LevelChunk chunk;

    public ChunkEvent(LevelChunk chunk) {
        this.chunk = chunk;
    }

    public Level getLevel() {
        return chunk.getLevel();
    }

    public LevelChunk getChunk() {
        return chunk;
    }

    /** Posted when a level loads a chunk. */
    public static class Load extends ChunkEvent {
        public Load(LevelChunk chunk) {
            super(chunk);
        }
    }
}
