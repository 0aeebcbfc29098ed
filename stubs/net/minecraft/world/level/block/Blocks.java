// Stand-in for Minecraft's Blocks (no Minecraft here): the ones that the mod and the example use.
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;

public class Blocks {
    public static final Block AIR = new Block(false);
    public static final Block STONE = new Block(true);
    public static final Block GRASS_BLOCK = new Block(true);
    public static final Block LIGHT = new LightBlock();
    public static final Block SHORT_GRASS = new Block(false);
    public static final Block TALL_GRASS = new Block(false);
    public static final Block DANDELION = new Block(false, BlockTags.FLOWERS);
    public static final Block POPPY = new Block(false, BlockTags.FLOWERS);
}
