package com.example.examplemod;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * The mod's entry point. Its handlers are registered by their @Mod.EventBusSubscriber annotations.
 */
@Mod("examplemod")
public class ExampleMod {

    @Mod.EventBusSubscriber(modid = "examplemod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientSetup {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Reads the saved settings once the client has its game directory.
            ModSettings.load();
        }
    }
}
