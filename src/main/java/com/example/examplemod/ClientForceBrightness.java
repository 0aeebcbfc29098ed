package com.example.examplemod;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Overrides the player's gamma and render distance options on every client tick, so manual changes
 * are undone on the next tick. The render distance follows ModSettings.renderDistance.
 */
@Mod.EventBusSubscriber(modid = "examplemod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientForceBrightness {
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.START) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return;

        mc.options.renderDistance().set(ModSettings.renderDistance);

        // The fraction is compared with the 0.26..0.74 window below; partial tick 1.0 is passed.
        float timeOfDay = mc.level.getTimeOfDay(1.0f);
        
        // Night is roughly from timeOfDay 0.26 to 0.74
        boolean isNight = timeOfDay > 0.26f && timeOfDay < 0.74f;

        if (isNight) {
            // Force gamma to 0 at night
            if (mc.options.gamma().get() != 0.0) {
                mc.options.gamma().set(0.0);
            }
        } else {
            // During the day, cap gamma at 0.15
            if (mc.options.gamma().get() > 0.15) {
                 mc.options.gamma().set(0.15);
            }
        }
    }
}
