// Stand-in for Minecraft's LightBlock (no Minecraft here): an invisible block that gives light.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class LightBlock extends Block {
    /** 0..15 */
    public static final IntegerProperty LEVEL = new IntegerProperty();

    public LightBlock() {
        super(false);
    }
}
