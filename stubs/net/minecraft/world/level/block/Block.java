// Stand-in for Minecraft's Block (no Minecraft here).
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final boolean blocksMotion;
    public final List<TagKey<Block>> tags;

    @SafeVarargs
    public Block(boolean blocksMotion, TagKey<Block>... tags) {
        this.blocksMotion = blocksMotion;
        this.tags = List.of(tags);
    }

    public BlockState defaultBlockState() {
        // A light block's level is 15 by default.
        return new BlockState(this, 15);
    }
}
