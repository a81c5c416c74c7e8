package com.obtero;

import com.obtero.config.ObteRoConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.class_2960;

public class ObteRoClient implements ClientModInitializer {

    public static final String MOD_ID = "obtero";

    private static ObteRoConfig config;

    /**
     * Lazy so callers running before onInitializeClient still get a config; the load at startup
     * then replaces whatever instance this created.
     */
    public static ObteRoConfig getConfig() {
        if (config == null) {
            config = ObteRoConfig.load();
        }
        return config;
    }

    @Override
    public void onInitializeClient() {
        // Load config early so the Mod Menu screen and HUD share the same instance.
        config = ObteRoConfig.load();

        // Draw the warning after the vanilla boss bar element.
        HudElementRegistry.attachElementAfter(
                VanillaHudElements.BOSS_BAR,
                class_2960.method_60655(MOD_ID, "potion_flash_overlay"),
                ObteRoHud::render
        );
    }
}
