// Stand-in for Minecraft's TagKey (no Minecraft here): a named group of blocks or items.
package net.minecraft.tags;

public class TagKey<T> {
}
