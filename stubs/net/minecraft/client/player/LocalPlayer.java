// Stand-in for Minecraft's LocalPlayer (no Minecraft here): the client's view of the server's player.
package net.minecraft.client.player;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer {
    private final Player serverPlayer;

    public LocalPlayer(Player serverPlayer) {
        this.serverPlayer = serverPlayer;
    }

    public BlockPos blockPosition() {
        return serverPlayer.blockPosition();
    }

    /** No sound device here: the sound is printed. */
    public void playSound(SoundEvent sound, float volume, float pitch) {
        System.out.printf("  [sound] %s volume %.3f pitch %.2f%n", sound, volume, pitch);
    }
}
