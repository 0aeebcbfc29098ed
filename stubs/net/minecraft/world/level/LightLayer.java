// Stand-in for Minecraft's LightLayer (no Minecraft here).
package net.minecraft.world.level;

public enum LightLayer {
    SKY, BLOCK
}
