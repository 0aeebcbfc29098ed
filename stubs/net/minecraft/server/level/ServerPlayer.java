// Stand-in for Minecraft's ServerPlayer (no Minecraft here).
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private ServerLevel level;

    public ServerPlayer(ServerLevel level) {
        this.level = level;
    }

    /** Moves the player, into another level (dimension) too. */
    public void teleportTo(ServerLevel newLevel, double x, double y, double z, float yaw, float pitch) {
        level = newLevel;
        setPos(x, y, z);
    }

    public ServerLevel serverLevel() {
        return level;
    }
}
