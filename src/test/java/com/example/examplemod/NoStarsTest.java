/*
 * Checks the star-hiding mixin without applying it. It reads the mixins JSON for the package and
 * class, scans the mixin's class bytes for its target, and checks that
 * ClientLevel.getStarBrightness(float) returns float. It then calls the private handler by
 * reflection with a fresh callback, once with No Stars on and once with it off.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import com.example.examplemod.mixin.ClientLevelMixin;

import net.minecraft.client.multiplayer.ClientLevel;

/** The stand-in applies no mixins: this checks the mixin's config, its target and its handler. */
class NoStarsTest {
    @Test
    void theClientMixinReturnsNoStarBrightnessWhileNoStarsIsOn() throws Exception {
        try (InputStream config = getClass().getResourceAsStream("/examplemod.mixins.json")) {
            String json = new String(config.readAllBytes());
            assertTrue(json.contains("\"com.example.examplemod.mixin\"") && json.contains("\"ClientLevelMixin\""), json);
        }
        // Mixin's annotations stay in the class file only.
        try (InputStream mixin = ClientLevelMixin.class.getResourceAsStream("ClientLevelMixin.class")) {
            // ISO-8859-1 maps every byte to one char, so ASCII names in the constant pool survive
            // as substrings.
            String classFile = new String(mixin.readAllBytes(), StandardCharsets.ISO_8859_1);
            assertTrue(classFile.contains("Lnet/minecraft/client/multiplayer/ClientLevel;") && classFile.contains("getStarBrightness"));
        }
        String target = "getStarBrightness";
        assertEquals(float.class, ClientLevel.class.getMethod(target, float.class).getReturnType());
        Method handler = ClientLevelMixin.class.getDeclaredMethod("examplemod$hideStars", float.class, CallbackInfoReturnable.class);
        handler.setAccessible(true);

        // The true flag makes the callback cancellable; Mixin's setReturnValue cancels the
        // callback, and it throws on one that is not cancellable.
        CallbackInfoReturnable<Float> on = new CallbackInfoReturnable<>(target, true);
        // This relies on noStarsEnabled already being true, since the test never sets it on.
        handler.invoke(new ClientLevelMixin(), 1f, on);
        assertTrue(on.isCancelled());
        assertEquals(0f, on.getReturnValue());

        ModSettings.noStarsEnabled = false;
        CallbackInfoReturnable<Float> off = new CallbackInfoReturnable<>(target, true);
        handler.invoke(new ClientLevelMixin(), 1f, off);
        // With the setting off, the handler leaves the callback alone, so the vanilla brightness
        // stands.
        assertFalse(off.isCancelled());
    }
}
