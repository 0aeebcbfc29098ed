/*
 * Adds a button to the pause screen each time it finishes initialising, including after a resize.
 * The button opens ModSettingsScreen with the pause screen as its parent, so closing the settings
 * returns to it.
 */
package com.example.examplemod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "examplemod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PauseScreenInjector {
    
    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        if (event.getScreen() instanceof PauseScreen pauseScreen) {
            int screenW = pauseScreen.width;
            int screenH = pauseScreen.height;
            
            int btnW = 120;
            int btnH = 20;
            // Placed 5 pixels in from the bottom-right corner; on a 427 by 240 screen it spans x
            // 302 to 422 and y 215 to 235.
            int btnX = screenW - btnW - 5;
            int btnY = screenH - btnH - 5;
            
            Button settingsBtn = Button.builder(
                Component.literal("§fAdvancedDarkness"),
                btn -> {
                    Minecraft mc = Minecraft.getInstance();
                    mc.setScreen(new ModSettingsScreen(pauseScreen));
                }
            ).bounds(btnX, btnY, btnW, btnH).build();
            
            event.addListener(settingsBtn);
        }
    }
}
