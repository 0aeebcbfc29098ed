// Stand-in for Minecraft's IntegerProperty (no Minecraft here).
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty {
}
