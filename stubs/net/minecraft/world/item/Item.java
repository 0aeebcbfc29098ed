// Stand-in for Minecraft's Item (no Minecraft here).
package net.minecraft.world.item;

public class Item {
}
