// Stand-in for Minecraft's Holder (no Minecraft here): a registry entry.
package net.minecraft.core;

public interface Holder<T> {
    T value();

    static <T> Holder<T> direct(T value) {
        return () -> value;
    }
}
