/*
 * Starts the game from a deleted config file and checks two results of client start-up: the config
 * written to config/obtero.json holds the default settings, and the overlay's HUD element is drawn
 * straight after the boss bar.
 */
package com.obtero;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class ObteRoClientTest {
    @Test
    void startWritesTheDefaultConfigAndRegistersTheHudAfterTheBossBar() throws Exception {
        Path file = Path.of("config", "obtero.json");
        // Deleting first makes start-up write the defaults instead of loading a file left by an
        // earlier test.
        Files.deleteIfExists(file);

        Main.start();

        JsonObject saved = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        // Both sides are compared as parsed JSON, so key order and whitespace in the file do not
        // matter.
        assertEquals(JsonParser.parseString(
                "{\"enabled\":true,\"vertical\":false,\"posX\":-1,\"posY\":-1,\"scale\":1.0,\"effects\":{}}"), saved);
        List<String> ids = HudElementRegistry.elements().stream().map(e -> e.getKey().toString()).toList();
        assertEquals(ids.indexOf("minecraft:boss_bar") + 1, ids.indexOf("obtero:potion_flash_overlay"));
    }
}
