// Stand-in for Minecraft's Options (no Minecraft here).
package net.minecraft.client;

public class Options {
    private final OptionInstance<Double> gamma = new OptionInstance<>(0.5);
    private final OptionInstance<Integer> renderDistance = new OptionInstance<>(12);

    public OptionInstance<Double> gamma() {
        return gamma;
    }

    /** In chunks. */
    public OptionInstance<Integer> renderDistance() {
        return renderDistance;
    }
}
