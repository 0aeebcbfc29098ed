// Stand-in for Minecraft's BlockState (no Minecraft here): a block with one integer property.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class BlockState {
    private final Block block;
    private final int value;

    public BlockState(Block block, int value) {
        this.block = block;
        this.value = value;
    }

    public Block getBlock() {
        return block;
    }

    public boolean is(Block other) {
        return block == other;
    }

    public boolean is(TagKey<Block> tag) {
        return block.tags.contains(tag);
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    public boolean blocksMotion() {
        return block.blocksMotion;
    }

    public BlockState setValue(IntegerProperty property, int value) {
        return new BlockState(block, value);
    }

    public int getValue(IntegerProperty property) {
        // Returns the one stored int for any property; Minecraft throws for a property the block
        // lacks.
        return value;
    }
}
