// Stand-in for Minecraft's Component (no Minecraft here): a text.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static Component literal(String text) {
        return () -> text;
    }
}
