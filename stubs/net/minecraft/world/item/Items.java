// Stand-in for Minecraft's Items (no Minecraft here): those that the mod lists, and STICK, which gives no light.
package net.minecraft.world.item;

/**
 * Each item is a bare Item with no block, properties or registry name, so only identity tells them
 * apart, unlike Minecraft's registered items.
 */
public class Items {
    public static final Item TORCH = new Item();
    public static final Item SOUL_TORCH = new Item();
    public static final Item LANTERN = new Item();
    public static final Item SOUL_LANTERN = new Item();
    public static final Item GLOWSTONE = new Item();
    public static final Item SHROOMLIGHT = new Item();
    public static final Item SEA_LANTERN = new Item();
    public static final Item JACK_O_LANTERN = new Item();
    public static final Item CAMPFIRE = new Item();
    public static final Item SOUL_CAMPFIRE = new Item();
    public static final Item LAVA_BUCKET = new Item();
    public static final Item GLOW_BERRIES = new Item();
    public static final Item GLOW_INK_SAC = new Item();
    public static final Item END_ROD = new Item();
    public static final Item REDSTONE_TORCH = new Item();
    public static final Item CRYING_OBSIDIAN = new Item();
    public static final Item MAGMA_BLOCK = new Item();
    public static final Item BEACON = new Item();
    public static final Item CONDUIT = new Item();
    public static final Item OCHRE_FROGLIGHT = new Item();
    public static final Item PEARLESCENT_FROGLIGHT = new Item();
    public static final Item VERDANT_FROGLIGHT = new Item();
    public static final Item AMETHYST_CLUSTER = new Item();
    public static final Item CANDLE = new Item();
    public static final Item WHITE_CANDLE = new Item();
    public static final Item ORANGE_CANDLE = new Item();
    public static final Item MAGENTA_CANDLE = new Item();
    public static final Item LIGHT_BLUE_CANDLE = new Item();
    public static final Item YELLOW_CANDLE = new Item();
    public static final Item LIME_CANDLE = new Item();
    public static final Item PINK_CANDLE = new Item();
    public static final Item GRAY_CANDLE = new Item();
    public static final Item LIGHT_GRAY_CANDLE = new Item();
    public static final Item CYAN_CANDLE = new Item();
    public static final Item PURPLE_CANDLE = new Item();
    public static final Item BLUE_CANDLE = new Item();
    public static final Item BROWN_CANDLE = new Item();
    public static final Item GREEN_CANDLE = new Item();
    public static final Item RED_CANDLE = new Item();
    public static final Item BLACK_CANDLE = new Item();
    public static final Item STICK = new Item();
}
