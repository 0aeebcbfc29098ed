// Stand-in for Minecraft's ServerLevel (no Minecraft here): the integrated server's world.
package net.minecraft.server.level;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ChunkEvent;

public class ServerLevel extends Level {
    public void loadChunk(int x, int z) {
        chunks.add(ChunkPos.asLong(x, z));
        MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(new LevelChunk(this, new ChunkPos(x, z))));
    }

    public void unloadChunk(int x, int z) {
        // Posts no ChunkEvent.Unload, unlike Forge on a real unload.
        chunks.remove(ChunkPos.asLong(x, z));
    }
}
