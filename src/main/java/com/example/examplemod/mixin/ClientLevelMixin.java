package com.example.examplemod.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import com.example.examplemod.ModSettings;

import net.minecraft.client.multiplayer.ClientLevel;

/**
 * Client-only: hides the stars while the No Stars setting is on.
 */
@Mixin(ClientLevel.class)
public class ClientLevelMixin {
    @Inject(method = "getStarBrightness", at = @At("HEAD"), cancellable = true)
    private void examplemod$hideStars(float partialTick, CallbackInfoReturnable<Float> cir) {
        // Stars drawn at brightness 0 are not seen.
        if (ModSettings.noStarsEnabled) cir.setReturnValue(0.0f);
    }
}
