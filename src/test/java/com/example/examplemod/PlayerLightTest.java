/*
 * Checks PlayerLightHandler, which puts a light block at the player's head while a torch or
 * lantern is held in either hand. Each test sees level 14 for both items with flickering off.
 * lightAt reads the overworld along z 0 and returns -1 where there is no light block. The player,
 * level and settings are shared, so each test turns flickering off first.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.state.BlockState;

class PlayerLightTest extends GameTest {
    @Test
    void aHeldLightFollowsThePlayerAndGoesWhenPutAway() {
        ModSettings.flickeringLightEnabled = false;
        // Feet at y 64.5 put the head block at y 65.
        player.setPos(0.5, 64.5, 0.5);
        player.mainHandItem = new ItemStack(Items.TORCH);
        tick(1);
        assertEquals(14, lightAt(0, 65));
        player.setPos(5.5, 64.5, 0.5);
        tick(1);
        // After the move, the old block is cleared on the same tick that the new one is set.
        assertEquals(-1, lightAt(0, 65));
        assertEquals(14, lightAt(5, 65));
        player.mainHandItem = ItemStack.EMPTY;
        tick(1);
        assertEquals(-1, lightAt(5, 65));
    }

    @Test
    void theLightLeavesTheOldDimensionWithThePlayer() {
        ModSettings.flickeringLightEnabled = false;
        ServerLevel nether = new ServerLevel();
        BlockPos head = new BlockPos(0, 65, 0);
        // Brings the player back to the overworld, whatever an earlier test left.
        player.teleportTo(level, 0.5, 64, 0.5, 0, 0);
        player.mainHandItem = new ItemStack(Items.TORCH);
        tick(1);
        player.teleportTo(nether, 0.5, 64, 0.5, 0, 0);
        tick(1);
        assertEquals(-1, lightAt(0, 65));
        // The light follows into the other level at the same head block.
        assertEquals(14, nether.getBlockState(head).getValue(LightBlock.LEVEL));
        player.mainHandItem = ItemStack.EMPTY;
        player.teleportTo(level, 0.5, 64, 0.5, 0, 0);
        tick(1);
        // After the torch is put away, the next tick clears the light left in the nether, although
        // the player is back in the overworld.
        assertTrue(nether.getBlockState(head).isAir());
    }

    @Test
    void lightClimbsPastTakenBlocksFlickersAndGoesWithTheSettingAndAtLogout() {
        ModSettings.flickeringLightEnabled = false;
        player.mainHandItem = new ItemStack(Items.STICK);
        player.offhandItem = new ItemStack(Items.LANTERN);
        // Stone fills y 65 up to 64 + taken at x 10, 20 and 30; the light goes to the first free
        // block above it for 1 or 2 taken blocks, and none is placed for 3.
        for (int taken = 1; taken <= 3; taken++) {
            int x = taken * 10;
            for (int y = 65; y < 65 + taken; y++) level.setBlockAndUpdate(new BlockPos(x, y, 0), Blocks.STONE.defaultBlockState());
            player.setPos(x + 0.5, 64, 0.5);
            tick(1);
            // The stick in the main hand gives no light, so the lantern in the off hand is the
            // source.
            assertEquals(taken < 3 ? 14 : -1, lightAt(x, 65 + taken));
        }

        player.setPos(40.5, 64, 0.5);
        ModSettings.flickeringLightEnabled = true;
        TreeSet<Integer> levels = new TreeSet<>();
        for (int i = 0; i < 200; i++) {
            tick(1);
            levels.add(lightAt(40, 65));
        }
        // Over 200 ticks, flickering must give more than one level, all between 8 and 14.
        assertTrue(levels.size() > 1 && levels.first() >= 8 && levels.last() <= 14, levels.toString());

        ModSettings.dynamicLightEnabled = false;
        tick(1);
        assertEquals(-1, lightAt(40, 65));
        ModSettings.dynamicLightEnabled = true;
        tick(1);
        mc.getSingleplayerServer().getPlayerList().remove(player);
        // Taking the player out of the list clears the light at once, without a tick.
        assertEquals(-1, lightAt(40, 65));
        // Puts the player back for the tests that follow.
        mc.getSingleplayerServer().getPlayerList().placeNewPlayer(player);
        player.offhandItem = ItemStack.EMPTY;
    }

    /** The level of the light block there, or -1 for none. */
    private static int lightAt(int x, int y) {
        BlockState state = level.getBlockState(new BlockPos(x, y, 0));
        return state.is(Blocks.LIGHT) ? state.getValue(LightBlock.LEVEL) : -1;
    }
}
