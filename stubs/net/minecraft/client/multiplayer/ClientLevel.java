// Stand-in for Minecraft's ClientLevel (no Minecraft here): the client's view of the server's level.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(Level serverLevel) {
        super(serverLevel);
    }

    /** 0 at noon up to 0.5 at midnight. */
    public float getStarBrightness(float partialTick) {
        return (float) Math.max(0, -Math.cos(getTimeOfDay(partialTick) * 2 * Math.PI)) * 0.5f;
    }
}
