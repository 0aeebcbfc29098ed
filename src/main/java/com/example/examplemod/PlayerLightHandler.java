package com.example.examplemod;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Manages dynamic light for players holding light-emitting items.
 *
 * Creates light source blocks near the player when holding items like
 * torches, lanterns, glowstone, etc. The light block is placed at the
 * player's head level (or up to two blocks higher if obstructed) and
 * removed when the item is no longer held.
 *
 * Works in both singleplayer and multiplayer (server-side logic).
 */
@Mod.EventBusSubscriber(modid = "examplemod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerLightHandler {

    /** Items that emit light when held */
    private static final Set<Item> LIGHT_ITEMS = new HashSet<>();

    /** Tracks where each player's light block is currently placed */
    private static final Map<UUID, BlockPos> playerLightPositions = new HashMap<>();

    /** Tracks the current light level for each player (for flickering) */
    private static final Map<UUID, Integer> playerLightLevels = new HashMap<>();

    /** Tracks the level (dimension) each player's light block is placed in */
    private static final Map<UUID, ServerLevel> playerLightDimensions = new HashMap<>();

    static {
        // Membership is checked by Item alone, so any stack of these items counts whatever its
        // count or data.
        LIGHT_ITEMS.add(Items.TORCH);
        LIGHT_ITEMS.add(Items.SOUL_TORCH);
        LIGHT_ITEMS.add(Items.LANTERN);
        LIGHT_ITEMS.add(Items.SOUL_LANTERN);
        LIGHT_ITEMS.add(Items.GLOWSTONE);
        LIGHT_ITEMS.add(Items.SHROOMLIGHT);
        LIGHT_ITEMS.add(Items.SEA_LANTERN);
        LIGHT_ITEMS.add(Items.JACK_O_LANTERN);
        LIGHT_ITEMS.add(Items.CAMPFIRE);
        LIGHT_ITEMS.add(Items.SOUL_CAMPFIRE);
        LIGHT_ITEMS.add(Items.LAVA_BUCKET);
        LIGHT_ITEMS.add(Items.GLOW_BERRIES);
        LIGHT_ITEMS.add(Items.GLOW_INK_SAC);
        LIGHT_ITEMS.add(Items.END_ROD);
        LIGHT_ITEMS.add(Items.REDSTONE_TORCH);
        LIGHT_ITEMS.add(Items.CRYING_OBSIDIAN);
        LIGHT_ITEMS.add(Items.MAGMA_BLOCK);
        LIGHT_ITEMS.add(Items.BEACON);
        LIGHT_ITEMS.add(Items.CONDUIT);
        LIGHT_ITEMS.add(Items.OCHRE_FROGLIGHT);
        LIGHT_ITEMS.add(Items.PEARLESCENT_FROGLIGHT);
        LIGHT_ITEMS.add(Items.VERDANT_FROGLIGHT);
        LIGHT_ITEMS.add(Items.AMETHYST_CLUSTER);
        LIGHT_ITEMS.add(Items.CANDLE);
        LIGHT_ITEMS.add(Items.WHITE_CANDLE);
        LIGHT_ITEMS.add(Items.ORANGE_CANDLE);
        LIGHT_ITEMS.add(Items.MAGENTA_CANDLE);
        LIGHT_ITEMS.add(Items.LIGHT_BLUE_CANDLE);
        LIGHT_ITEMS.add(Items.YELLOW_CANDLE);
        LIGHT_ITEMS.add(Items.LIME_CANDLE);
        LIGHT_ITEMS.add(Items.PINK_CANDLE);
        LIGHT_ITEMS.add(Items.GRAY_CANDLE);
        LIGHT_ITEMS.add(Items.LIGHT_GRAY_CANDLE);
        LIGHT_ITEMS.add(Items.CYAN_CANDLE);
        LIGHT_ITEMS.add(Items.PURPLE_CANDLE);
        LIGHT_ITEMS.add(Items.BLUE_CANDLE);
        LIGHT_ITEMS.add(Items.BROWN_CANDLE);
        LIGHT_ITEMS.add(Items.GREEN_CANDLE);
        LIGHT_ITEMS.add(Items.RED_CANDLE);
        LIGHT_ITEMS.add(Items.BLACK_CANDLE);
    }

    /** Random source for flickering */
    private static final Random RANDOM = new Random();

    /**
     * Runs once per server tick for every online player. Each player's light is tracked by UUID
     * across ticks.
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Tick events fire in both START and END phases, so filtering to END gives one update per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;

        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;

        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            UUID uuid = player.getUUID();
            ServerLevel level = player.serverLevel();

            // Check if feature is enabled
            boolean featureEnabled = ModSettings.dynamicLightEnabled;

            // Check if player holds a light item in either hand
            ItemStack mainHand = player.getMainHandItem();
            ItemStack offHand = player.getOffhandItem();
            // Turning the setting off makes holdingLight false, so the else branch clears every
            // tracked light on the next tick.
            boolean holdingLight = featureEnabled && (isLightItem(mainHand) || isLightItem(offHand));

            // Block position at the player's head level
            BlockPos exactPos = BlockPos.containing(
                player.position().x,
                player.position().y + 1,
                player.position().z
            );

            // BlockPos.containing floors each coordinate. For example, feet at y=64.5 give a head
            // block at y=65.
            if (holdingLight) {
                // Check if exact position is suitable, otherwise try the blocks above
                BlockPos bestPos = findBestLightPos(level, exactPos);

                // When all three candidates are blocked, nothing changes. An earlier light stays
                // where it was and remains tracked.
                if (bestPos != null) {
                    BlockPos oldPos = playerLightPositions.get(uuid);
                    ServerLevel oldDimension = playerLightDimensions.getOrDefault(uuid, level);
                    // Default 14 matches the steady level. On the first tick a null oldPos already
                    // forces placement.
                    int oldLevel = playerLightLevels.getOrDefault(uuid, 14);
                    int newLevel = 14;

                    // Calculate flickering light level
                    if (ModSettings.flickeringLightEnabled) {
                        int tick = player.tickCount;
                        // The three sines sum to between -3 and 3, and the noise adds 0 to 1, so
                        // combined lies in [-3, 4). For example, 2.5 gives level 12 and 1.5 gives
                        // 13.
                        double flicker = Math.sin(tick * 0.2) + Math.sin(tick * 0.55) + Math.sin(tick * 0.85);
                        double noise = RANDOM.nextDouble();
                        double combined = flicker + noise;

                        if (combined > 2.2) {
                            newLevel = 12;
                        } else if (combined > 1.2) {
                            newLevel = 13;
                        } else {
                            newLevel = 14;
                        }

                        // On about 1 tick in 40, a dip to 8, 9 or 10 overrides the band chosen
                        // above.
                        if (RANDOM.nextInt(40) == 0) {
                            newLevel = 8 + RANDOM.nextInt(3);
                        }
                    }

                    // Only update if position, dimension or light level changed
                    if (oldPos == null || !oldPos.equals(bestPos) || oldLevel != newLevel || oldDimension != level) {
                        // Remove old light if position or dimension changed
                        if (oldPos != null && (!oldPos.equals(bestPos) || oldDimension != level)) {
                            // This is skipped when only the level changed. placeLight then
                            // overwrites the same LIGHT block with the new LEVEL.
                            removeLight(oldDimension, oldPos);
                        }
                        // Place/update light at new position
                        placeLight(level, bestPos, newLevel);
                        // The maps are updated only when something changed, so they always hold
                        // the last position and level written.
                        playerLightPositions.put(uuid, bestPos);
                        playerLightLevels.put(uuid, newLevel);
                        playerLightDimensions.put(uuid, level);
                    }
                }
            } else {
                // Player no longer holding light - remove it
                BlockPos oldPos = playerLightPositions.remove(uuid);
                // The maps are cleared together, so a level never stays behind without its
                // position.
                playerLightLevels.remove(uuid);
                ServerLevel oldDimension = playerLightDimensions.remove(uuid);
                if (oldPos != null) {
                    removeLight(oldDimension, oldPos);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Clearing on logout keeps the light block from staying in the world with no tracked owner
        // to remove it later.
        if (event.getEntity() instanceof ServerPlayer player) {
            UUID uuid = player.getUUID();
            BlockPos oldPos = playerLightPositions.remove(uuid);
            playerLightLevels.remove(uuid);
            ServerLevel oldDimension = playerLightDimensions.remove(uuid);
            if (oldPos != null) {
                removeLight(oldDimension, oldPos);
            }
        }
    }

    private static boolean isLightItem(ItemStack stack) {
        // An empty stack never counts, even before the set lookup.
        if (stack.isEmpty()) return false;
        return LIGHT_ITEMS.contains(stack.getItem());
    }

    /**
     * Find the best position for the light block near the player's head.
     * Tries exact position first, then slightly above if obstructed.
     */
    private static BlockPos findBestLightPos(ServerLevel level, BlockPos playerPos) {
        // Try exact position first (the player's head block)
        BlockPos[] candidates = {
            playerPos,           // Same level as head
            playerPos.above(),   // One block above head
            playerPos.above(2)   // Two blocks above head (fallback)
        };

        // Existing LIGHT blocks are accepted so the player's own light from the previous tick is
        // not treated as an obstacle. Without this, the chosen spot would climb each tick. Any
        // LIGHT block qualifies, not only ones this handler placed.
        for (BlockPos pos : candidates) {
            BlockState state = level.getBlockState(pos);
            if (state.isAir() || isLightBlock(state)) {
                return pos;
            }
        }

        // All positions occupied - no light
        return null;
    }

    /**
     * Place a light block at the specified position with given light level.
     * Only replaces air blocks or existing light blocks.
     */
    private static void placeLight(ServerLevel level, BlockPos pos, int lightLevel) {
        BlockState currentState = level.getBlockState(pos);
        // This repeats the rule from findBestLightPos, so a block that is neither air nor light is
        // never replaced.
        if (currentState.isAir() || isLightBlock(currentState)) {
            BlockState lightState = Blocks.LIGHT.defaultBlockState().setValue(LightBlock.LEVEL, lightLevel);
            level.setBlockAndUpdate(pos, lightState);
        }
    }

    /**
     * Remove the light block at the specified position.
     */
    private static void removeLight(ServerLevel level, BlockPos pos) {
        if (pos == null) return;
        BlockState currentState = level.getBlockState(pos);
        // Only LIGHT blocks are cleared, so anything placed into the spot since then is left
        // untouched.
        if (isLightBlock(currentState)) {
            level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
        }
    }

    private static boolean isLightBlock(BlockState state) {
        return state.getBlock() == Blocks.LIGHT;
    }
}
