// Stand-in for Minecraft's BlockTags (no Minecraft here).
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> FLOWERS = new TagKey<>();
}
