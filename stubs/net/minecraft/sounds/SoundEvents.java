// Stand-in for Minecraft's SoundEvents (no Minecraft here): the sounds that the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public class SoundEvents {
    public static final SoundEvent IRON_GOLEM_HURT = new SoundEvent("entity.iron_golem.hurt");
    /**
     * A direct holder typed as plain Holder, where Minecraft's field is a registered
     * Holder.Reference.
     */
    public static final Holder<SoundEvent> AMBIENT_CAVE = Holder.direct(new SoundEvent("ambient.cave"));
    public static final SoundEvent LIGHTNING_BOLT_THUNDER = new SoundEvent("entity.lightning_bolt.thunder");
    public static final SoundEvent ENDERMAN_STARE = new SoundEvent("entity.enderman.stare");
    public static final SoundEvent WARDEN_HEARTBEAT = new SoundEvent("entity.warden.heartbeat");
    public static final SoundEvent GHAST_SCREAM = new SoundEvent("entity.ghast.scream");
    public static final Holder<SoundEvent> AMBIENT_SOUL_SAND_VALLEY_MOOD = Holder.direct(new SoundEvent("ambient.soul_sand_valley.mood"));
    public static final SoundEvent SCULK_SHRIEKER_SHRIEK = new SoundEvent("block.sculk_shrieker.shriek");
    public static final SoundEvent WARDEN_ROAR = new SoundEvent("entity.warden.roar");
    public static final Holder<SoundEvent> RESPAWN_ANCHOR_DEPLETE = Holder.direct(new SoundEvent("block.respawn_anchor.deplete"));
    public static final SoundEvent PHANTOM_BITE = new SoundEvent("entity.phantom.bite");
}
